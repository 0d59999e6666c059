package app.table;

/**
 * A value of the CompatibleValueKey hint.
 */
final class RenderHintValue {
}
