/*
 * Declares an empty package-private class with no fields or methods, visible only inside app.core.
 */
package app.core;

class EmptyMarker {
}
