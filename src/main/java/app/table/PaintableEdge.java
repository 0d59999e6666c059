/*
 * Declares an interface with no methods; implementing it adds nothing to a class.
 */
package app.table;

public interface PaintableEdge {
}
