package a.graph;

import app.graph.Graph;

/**
 * Types: node created 0, edge created 1, node removed 3, edge removed 5, node re-inserted 6, edge
 * re-inserted 7, batch opened 12, batch closed 13.
 */
public class GraphChangeEvent {

    public GraphChangeEvent(Graph source, int eventType) {
        graph = source;
        type = eventType;
    }

    public int getType() {
        return type;
    }

    public Graph getGraph() {
        return graph;
    }

    private final Graph graph;
    private final int type;
}
