package a.graph;

/**
 * A node that a Visitor can visit.
 */
public interface GraphNode {
}
