/*
 * Base element of a doubly linked path. Each node links to its previous and next node, and
 * subclasses transform their coordinates held in either a double or a float array.
 */
package app.table;

import java.awt.geom.AffineTransform;

abstract class ShapeNode implements PathElement {

    public PathElement getPrevious() {
        return previous;
    }

    public PathElement getNext() {
        return next;
    }

    abstract int transformDoubles(double args[], final AffineTransform transform);

    abstract int transformFloats(float args[], final AffineTransform transform);
    
    ShapeNode previous;
    ShapeNode next;
}
