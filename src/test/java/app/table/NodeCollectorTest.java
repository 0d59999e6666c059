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

    private static int count(NodeCursor cursor) {
        int count = 0;
        for (; cursor.isValid(); cursor.advance()) {
            count++;
        }
        return count;
    }

    private static int count(EdgeCursor cursor) {
        int count = 0;
        for (; cursor.isValid(); cursor.advance()) {
            count++;
        }
        return count;
    }

    private Node copyOf(Node node) {
        return context.findNodeCopy(source, node, target);
    }

    @Test
    public void collectsTheNodesAndTheEdgesAmongThem() {
        collector.collect(target);
        assertEquals(3, count(target.nodes()));
        assertEquals(2, count(target.edges()));
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        assertSame(copyOf(a), abCopy.source());
        assertSame(copyOf(b), abCopy.target());
        assertSame(target, context.findEdgeCopy(source, loop, target).getGraph());
        assertNull(context.findEdgeCopy(source, toOutside, target));

        collector.collect(target);
        assertEquals("copies already there are left alone", 3, count(target.nodes()));
        assertEquals(2, count(target.edges()));
    }

    @Test
    public void removedCopiesAreReInserted() {
        collector.collect(target);
        Node aCopy = copyOf(a);
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        target.removeNode(aCopy);
        collector.collect(target);
        assertSame(target, aCopy.getGraph());
        assertSame(target, abCopy.getGraph());
        assertSame(abCopy, context.findEdgeCopy(source, ab, target));
        assertEquals(3, count(target.nodes()));
        assertEquals(2, count(target.edges()));
    }

    @Test
    public void copiesInAnotherGraphAreCopiedAfresh() {
        collector.collect(target);
        Node bCopy = copyOf(b);
        Edge abCopy = context.findEdgeCopy(source, ab, target);
        target.removeNode(copyOf(a));
        Graph other = new Graph();
        collector.collect(other);
        assertSame("the detached node copy moves", other, copyOf(a).getGraph());
        assertNotSame(bCopy, copyOf(b));
        assertSame(target, bCopy.getGraph());
        Edge abAfresh = context.findEdgeCopy(source, ab, other);
        assertNotSame("an end of the detached edge copy is elsewhere", abCopy, abAfresh);
        assertSame(other, abAfresh.getGraph());
        assertEquals(3, count(other.nodes()));
        assertEquals(2, count(other.edges()));
    }

    @Test
    public void aSpawnedCollectorMovesTheFreshCopiesOn() {
        Collector spawned = collector.spawn(target);
        assertEquals(3, count(target.nodes()));
        Graph third = new Graph();
        spawned.collect(third);
        assertEquals(3, count(third.nodes()));
        assertEquals(2, count(third.edges()));
        Node aCopy = copyOf(a);
        assertSame(third, context.findNodeCopy(target, aCopy, third).getGraph());
    }
}
