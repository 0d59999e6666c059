package app.table;

/**
 * Interface for a Visitor pattern applied to a a.graph.GraphNode
 */
public interface Visitor {

    /**
     * Visits the specified node.
     *
     * @param visitedNode the visited node
     */
    public abstract void visit(a.graph.GraphNode visitedNode);
}
