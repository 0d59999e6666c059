package app.table;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;
import app.view.CopyFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the latest copy made of each node and edge, and how copies are made.
 */
public class LayoutContext {

    /**
     * The start: a collector of the given nodes of source and the edges among them.
     */
    public Collector createCollector(Graph source, NodeList nodes) {
        return new NodeCollector(this, source, nodes);
    }

    /**
     * The latest copy made of node, wherever it lives now, or null.
     */
    public Node findNodeCopy(Graph source, Node node, Graph target) {
        return (Node) copies.get(node);
    }

    /**
     * The latest copy made of edge, wherever it lives now, or null.
     */
    public Edge findEdgeCopy(Graph source, Edge edge, Graph target) {
        return (Edge) copies.get(edge);
    }

    void putCopy(Object original, Object copy) {
        copies.put(original, copy);
    }

    public CopyFactory getCopyFactory(Graph target) {
        return copyFactory;
    }

    public CopyCallback getCopyCallback(Graph target) {
        return copyCallback;
    }

    private final Map copies = new HashMap();
    private final CopyFactory copyFactory = new CopyFactory();
    private final CopyCallback copyCallback = new CopyCallback();
}
