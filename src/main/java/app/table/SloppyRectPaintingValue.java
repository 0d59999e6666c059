package app.table;

/**
 * A value of the SloppyRectPaintingKey hint.
 */
final class SloppyRectPaintingValue {
}
