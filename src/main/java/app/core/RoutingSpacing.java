/*
 * Holds the spacing values and the bend-cost settings owned by one RouterSettings; Router reads
 * the first and last segment lengths and the bend costs from here.
 */
package app.core;

/**
 * Distances the router keeps. Monotonic codes: none 0, vertical 1, horizontal 2, both 3.
 */
public class RoutingSpacing {

    public byte getMonotonic() {
        return monotonic;
    }

    public void setMonotonic(byte monotonic) {
        this.monotonic = monotonic;
    }

    public double getEdgeToEdgeDistance() {
        return edgeToEdgeDistance;
    }

    public void setEdgeToEdgeDistance(double distance) {
        edgeToEdgeDistance = distance;
    }

    public double getNodeCornerDistance() {
        return nodeCornerDistance;
    }

    public void setNodeCornerDistance(double distance) {
        nodeCornerDistance = distance;
    }

    public double getFirstSegmentLength() {
        return firstSegmentLength;
    }

    public void setFirstSegmentLength(double length) {
        firstSegmentLength = length;
    }

    public double getLastSegmentLength() {
        return lastSegmentLength;
    }

    public void setLastSegmentLength(double length) {
        lastSegmentLength = length;
    }

    public BendCostSettings getBendCostSettings() {
        return bendCostSettings;
    }

    private byte monotonic = 0;
    private double edgeToEdgeDistance = 3.0;
    private double nodeCornerDistance = 3.0;
    /**
     * Router ranks a shape whose first segment is shorter than this below any shape that meets
     * both minimums, whatever their costs.
     */
    private double firstSegmentLength = 5.0;
    private double lastSegmentLength = 5.0;
    /**
     * Created once and returned by reference, so costs set through getBendCostSettings change this
     * spacing.
     */
    private final BendCostSettings bendCostSettings = new BendCostSettings();
}
