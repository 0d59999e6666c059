package a.util;

/**
 * Decides which objects take part in an operation.
 */
public interface ObjectFilter {
    public abstract boolean accepts(Object obj);
}
