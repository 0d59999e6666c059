package app.table.config;

/**
 * A part of a named node configuration, supplied by the caller.
 */
public interface ConfigurationEntry {
}
