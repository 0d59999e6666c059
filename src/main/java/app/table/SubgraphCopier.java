package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.Node;
import app.view.CopyFactory;

/**
 * Copies nodes, then edges, into a target graph, and records each copy in the context.
 */
public class SubgraphCopier {

    public SubgraphCopier(LayoutContext context, CopyFactory nodeFactory, CopyCallback edgeFactory) {
        this.context = context;
        this.nodeFactory = nodeFactory;
        this.edgeFactory = edgeFactory;
    }

    /**
     * An edge is copied between the latest copies of its ends, made now or already in target. The
     * copies are added to the lists that are given.
     */
    public void copy(Graph source, NodeCursor nodes, EdgeCursor edges, Graph target, NodeList nodeCopies, EdgeList edgeCopies) {
        for (; nodes.isValid(); nodes.advance()) {
            Node copy = nodeFactory.copyNode(nodes.current(), target);
            context.putCopy(nodes.current(), copy);
            if (nodeCopies != null) {
                nodeCopies.add(copy);
            }
        }
        for (; edges.isValid(); edges.advance()) {
            Edge edge = edges.current();
            Edge copy = edgeFactory.copyEdge(edge,
                    context.findNodeCopy(source, edge.source(), target),
                    context.findNodeCopy(source, edge.target(), target), target);
            context.putCopy(edge, copy);
            if (edgeCopies != null) {
                edgeCopies.add(copy);
            }
        }
    }

    private final LayoutContext context;
    private final CopyFactory nodeFactory;
    private final CopyCallback edgeFactory;
}
