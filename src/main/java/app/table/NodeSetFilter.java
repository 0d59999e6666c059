package app.table;

import java.util.Set;

/**
 * Filter that accepts only the objects contained in a specific set.
 */
class NodeSetFilter implements a.util.ObjectFilter {

    NodeSetFilter(NodeFilterOwner owner, Set nodes) {
        this.owner = owner;
        this.nodes = nodes;
    }

    /**
     * Membership uses the held set's own equality, and later changes to that set apply.
     */
    public boolean accepts(Object obj) {
        return nodes.contains(obj);
    }

    private final NodeFilterOwner owner;
    private final Set nodes;
}
