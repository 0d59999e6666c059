/*
 * Checks a Collector that a LayoutContext makes from a source graph and the nodes a, b and c.
 * Collecting copies those nodes, plus each edge whose ends are both among them, into a target
 * graph, and the context maps each original to its copy. The edge to the outside node is left out
 * while the self-loop on c is kept, giving 3 nodes and 2 edges. Later tests show that copies
 * removed from the target are reinserted, that copies living in another graph are replaced by
 * fresh ones, and that a spawned collector carries the copies on to the next graph.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import org.junit.Test;

import static org.junit.Assert.*;

public class NodeCollectorTest {

    private final Graph source = new Graph();
    private final Graph target = new Graph();
    private final LayoutContext context = new LayoutContext();
    private final Node a = source.createNode();
    private final Node b = source.createNode();
    private final Node c = source.createNode();
    private final Node outside = source.createNode();
    private final Edge ab = source.createEdge(a, b);
    private final Edge loop = source.createEdge(c, c);
    private final Edge toOutside = source.createEdge(c, outside);
    private final Collector collector = context.createCollector(source, list(a, b, c));

    private static NodeList list(Node... nodes) {
        NodeList list = new NodeList();
        for (int i = 0; i < nodes.length; i++) {
            list.add(nodes[i]);
        }
        return list;
    }

    /**
     * Counts by walking the cursors and returns the counts as text, so a failed assertion shows
     * both numbers.
     */
    private static String size(Graph graph) {
        int nodes = 0;
        for (NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.advance()) {
            nodes++;
        }
        int edges = 0;
        for (EdgeCursor cursor = graph.edges(); cursor.isValid(); cursor.advance()) {
            edges++;
        }
        return nodes + " nodes, " + edges + " edges";
    }

    private Node copyOf(Node node) {
        return context.findNodeCopy(source, node, target);
    }

    @Test
    public void collectsTheNodesAndTheEdgesAmongThem() {
        collector.collect(target);
        assertEquals("3 nodes, 2 edges", size(target));
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        assertSame(copyOf(a), abCopy.source());
        assertSame(copyOf(b), abCopy.target());
        assertSame(target, context.findEdgeCopy(source, loop, target).getGraph());
        assertNull(context.findEdgeCopy(source, toOutside, target));

        // Collecting again into the same target finds the existing copies and adds nothing.
        collector.collect(target);
        assertEquals("copies already there are left alone", "3 nodes, 2 edges", size(target));
    }

    @Test
    public void removedCopiesAreReInserted() {
        collector.collect(target);
        Node aCopy = copyOf(a);
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        // Removing the node copy also takes its incident edge copy out of target. Collecting again
        // reinserts the same node and edge objects rather than making new ones.
        target.removeNode(aCopy);
        collector.collect(target);
        assertSame(target, aCopy.getGraph());
        assertSame(target, abCopy.getGraph());
        assertSame(abCopy, context.findEdgeCopy(source, ab, target));
        assertEquals("3 nodes, 2 edges", size(target));
    }

    @Test
    public void copiesInAnotherGraphAreCopiedAfresh() {
        collector.collect(target);
        Node bCopy = copyOf(b);
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        // The copy of a is detached from target, while b's copy stays there.
        target.removeNode(copyOf(a));
        Graph other = new Graph();
        // The detached copy of a moves into other, but b's copy, still in target, is replaced by a
        // new one. The ab copy is new too, because one of its ends now lives outside other.
        collector.collect(other);
        assertSame("the detached node copy moves", other, copyOf(a).getGraph());
        assertNotSame(bCopy, copyOf(b));
        assertSame(target, bCopy.getGraph());
        Edge abAfresh = context.findEdgeCopy(source, ab, other);
        assertNotSame("an end of the detached edge copy is elsewhere", abCopy, abAfresh);
        assertSame(other, abAfresh.getGraph());
        assertEquals("3 nodes, 2 edges", size(other));
    }

    @Test
    public void aSpawnedCollectorMovesTheFreshCopiesOn() {
        // spawn collects into target, as the counts show, and returns a collector whose sources
        // are the copies in target. Collecting it into third maps a's copy in target to a copy in
        // third.
        Collector spawned = collector.spawn(target);
        assertEquals("3 nodes, 2 edges", size(target));
        Graph third = new Graph();
        spawned.collect(third);
        assertEquals("3 nodes, 2 edges", size(third));
        Node aCopy = copyOf(a);
        assertSame(third, context.findNodeCopy(target, aCopy, third).getGraph());
    }
}
