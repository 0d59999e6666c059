package a.graph;

/**
 * Hears every structural change of a graph.
 */
public interface GraphChangeListener {
    public abstract void onGraphEvent(GraphChangeEvent event);
}
