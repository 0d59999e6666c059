package app.table;

/**
 * A part of a named node configuration, supplied by the caller.
 */
public interface ModelBinding {
}
