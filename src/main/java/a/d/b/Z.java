package a.d.b;

import app.table.GraphModel;

/**
 * A service that a caller registers to be brought up to date with a graph before it is routed.
 */
public interface Z {
    public abstract void update(GraphModel graph);
}
