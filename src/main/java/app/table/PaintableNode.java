/*
 * Declares an empty interface; implementing classes need provide no method at all.
 */
package app.table;

public interface PaintableNode {
}
