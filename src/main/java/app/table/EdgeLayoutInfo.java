package app.table;

/**
 * Scratch room for laying out an edge, lent by a RenderContext.
 */
class EdgeLayoutInfo {
}
