/*
 * Types a Cursor's snapshot as nodes; current throws once isValid is false.
 */
package app.graph;

import java.util.Collection;

public class NodeCursor extends Cursor {

    NodeCursor(Collection nodes) {
        super(nodes);
    }

    public Node current() {
        return (Node) items[index];
    }
}
