package app.table;

/**
 * A strategy of a named router configuration, supplied by the caller.
 */
public interface BendHandler {
}
