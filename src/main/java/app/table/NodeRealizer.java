package app.table;

import app.geom.Size;

/**
 * Tells the size bounds of a node that holds its configuration.
 */
public interface NodeRealizer {
    public abstract Size getMinimumSize(GenericNode node);

    public abstract Size getMaximumSize(GenericNode node);
}
