package app.view;

import app.graph.Graph;
import app.graph.Node;

/**
 * Copies a node into a graph.
 */
public class CopyFactory {

    public Node copyNode(Node original, Graph target) {
        return target.createNode();
    }
}
