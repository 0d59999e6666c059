/*
 * Builds three nodes with fixed bounds and three edges between them, switches on the router's
 * GRID_ENABLED option, lays the graph out with doLayout, then prints each edge's path in cursor
 * order with a running index.
 */
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.layout.router.PolylineEdgeRouter;
import app.table.GraphModel;

/**
 * Builds a small graph, routes its edges with PolylineEdgeRouter and prints each edge's path.
 */
public class RouteEdges {

    public static void main(String[] args) {
        GraphModel graph = new GraphModel();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        graph.setBounds(a, 0, 0, 40, 30);
        graph.setBounds(b, 200, 0, 40, 30);
        graph.setBounds(c, 100, 150, 40, 30);
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(c, b);

        PolylineEdgeRouter router = new PolylineEdgeRouter();
        // getOptions creates the default options on its first call and then returns that same
        // instance, so this value is set on the options the router keeps.
        router.getOptions().getItem("GRID_ENABLED").setValue(Boolean.TRUE);
        router.doLayout(graph);

        int index = 0;
        for (EdgeCursor edges = graph.edges(); edges.isValid(); edges.advance()) {
            Edge edge = edges.current();
            System.out.println("edge " + index++ + ": " + graph.getPath(edge));
        }
    }
}
