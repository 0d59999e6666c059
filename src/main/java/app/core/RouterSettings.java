/*
 * Holds the mutable settings that a Router reads during each routing run. The spacing object is
 * created with these settings and handed out by reference, so changes made through
 * getRoutingSpacing apply directly. Setters store values as given, without range checks.
 */
package app.core;

/**
 * What the edge router is told: the scope (0 all edges, 2 selected edges, 4 edges at selected
 * nodes), the spacing, the grid (none by default) and the limits of a run.
 */
public class RouterSettings {

    public byte getScope() {
        return scope;
    }

    public void setScope(byte scope) {
        this.scope = scope;
    }

    public RoutingSpacing getRoutingSpacing() {
        return routingSpacing;
    }

    public RoutingGrid getGrid() {
        return grid;
    }

    public void setGrid(RoutingGrid grid) {
        this.grid = grid;
    }

    public double getNodeToEdgeDistance() {
        return nodeToEdgeDistance;
    }

    public void setNodeToEdgeDistance(double distance) {
        nodeToEdgeDistance = distance;
    }

    public boolean isConsiderNodeLabels() {
        return considerNodeLabels;
    }

    public void setConsiderNodeLabels(boolean consider) {
        considerNodeLabels = consider;
    }

    public boolean isConsiderEdgeLabels() {
        return considerEdgeLabels;
    }

    public void setConsiderEdgeLabels(boolean consider) {
        considerEdgeLabels = consider;
    }

    public boolean isEnableRerouting() {
        return enableRerouting;
    }

    public void setEnableRerouting(boolean enable) {
        enableRerouting = enable;
    }

    public boolean isEnablePolylineRouting() {
        return enablePolylineRouting;
    }

    public void setEnablePolylineRouting(boolean enable) {
        enablePolylineRouting = enable;
    }

    public double getPreferredSegmentLength() {
        return preferredSegmentLength;
    }

    public void setPreferredSegmentLength(double length) {
        preferredSegmentLength = length;
    }

    /**
     * In milliseconds; Long.MAX_VALUE for no limit.
     */
    public long getMaximalDuration() {
        return maximalDuration;
    }

    public void setMaximalDuration(long duration) {
        maximalDuration = duration;
    }

    /**
     * Router treats 0 as every edge and 4 as the edges at accepted nodes; any other value, not
     * just 2, makes it use the selected-edges filter.
     */
    private byte scope = 0;
    private final RoutingSpacing routingSpacing = new RoutingSpacing();
    /**
     * Null means Router's snap leaves bend coordinates where they are.
     */
    private RoutingGrid grid;
    /**
     * Router widens every other node's bounds by this on each side when counting crossings, so 3
     * turns a 40 by 30 box into 46 by 36.
     */
    private double nodeToEdgeDistance = 3.0;
    private boolean considerNodeLabels;
    private boolean considerEdgeLabels;
    private boolean enableRerouting;
    private boolean enablePolylineRouting;
    /**
     * Router's cut reaches min(length/√2, neighbouring segment lengths) from a bend; with 50 that
     * is about 35.36.
     */
    private double preferredSegmentLength = 50.0;
    /**
     * With this default, the elapsed-time check in Router.route never stops a run.
     */
    private long maximalDuration = Long.MAX_VALUE;
}
