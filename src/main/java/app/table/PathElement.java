package app.table;

/**
 * An element of a path, linked to its neighbours.
 */
public interface PathElement {
    public abstract PathElement getPrevious();

    public abstract PathElement getNext();
}
