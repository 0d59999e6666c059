/*
 * Types a Cursor's snapshot as edges; current throws once isValid is false.
 */
package app.graph;

import java.util.Collection;

public class EdgeCursor extends Cursor {

    EdgeCursor(Collection edges) {
        super(edges);
    }

    public Edge current() {
        return (Edge) items[index];
    }
}
