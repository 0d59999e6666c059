package app.table;

/**
 * Tells that the selection of a graph changed.
 */
public class SelectionEvent {

    public SelectionEvent(GraphModel source) {
        graph = source;
    }

    public GraphModel getGraph() {
        return graph;
    }

    private final GraphModel graph;
}
