package app.routing;

/**
 * The graph keys under which the router finds its selection providers (a.util.ObjectFilter).
 */
public final class RoutingProperties {

    public static final Object SELECTED_EDGES_KEY = "SELECTED_EDGES";
    public static final Object SELECTED_NODES_KEY = "SELECTED_NODES";

    private RoutingProperties() {
    }
}
