/*
 * Declares an empty interface; implementing it requires no methods and no state.
 */
package app.table;

public interface HandlerVisitor {
}
