package app.table;

import app.graph.Graph;

/**
 * Moves a part of one graph into another.
 */
public interface Collector {

    /**
     * Copies the collected part into target.
     */
    public abstract void collect(Graph target);

    /**
     * Collects into target and gives a collector over the fresh copies there.
     */
    public abstract Collector spawn(Graph target);
}
