/*
 * Tracks its owning graph, cleared on removal, and its incident edges, with a self-loop listed
 * once.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node implements a.graph.GraphNode {

    Node(Graph owner) {
        graph = owner;
    }

    /**
     * Null once the node is removed.
     */
    public Graph getGraph() {
        return graph;
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edgeList);
    }

    Graph graph;
    final List edgeList = new ArrayList();
}
