package app.table;

import app.geom.Size;

/**
 * The bounds a node's size is kept between.
 */
public interface SizeProvider {
    public abstract Size getMinimumSize();

    public abstract Size getMaximumSize();
}
