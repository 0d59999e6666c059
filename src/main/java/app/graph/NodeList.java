/*
 * A node list whose nodes() walks a copy taken at that call.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList {

    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}
