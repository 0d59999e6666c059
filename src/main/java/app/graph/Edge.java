package app.graph;

public class Edge {

    Edge(Node from, Node to) {
        source = from;
        target = to;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /**
     * The other end; a self-loop gives the node itself.
     */
    public Node opposite(Node node) {
        return node == source ? target : source;
    }

    /**
     * Null once the edge is removed.
     */
    public Graph getGraph() {
        return graph;
    }

    Graph graph;
    private final Node source;
    private final Node target;
}
