package app.table;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Copies an edge between two given ends.
 */
public class CopyCallback {

    public Edge copyEdge(Edge original, Node source, Node target, Graph graph) {
        return graph.createEdge(source, target);
    }
}
