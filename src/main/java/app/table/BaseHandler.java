/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package app.table;

public interface BaseHandler {
}
