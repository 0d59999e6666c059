/*
 * Declares an interface without members, so any class may implement it freely.
 */
package app.table;

public interface NodeFilterOwner {
}
