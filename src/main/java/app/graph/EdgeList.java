/*
 * An edge list whose edges() walks a copy taken at that call.
 */
package app.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList {

    public EdgeCursor edges() {
        return new EdgeCursor(this);
    }
}
