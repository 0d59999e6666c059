package app.core;

/**
 * The lines that bends are placed on: origin + k x spacing in each direction.
 */
public class RoutingGrid {

    public RoutingGrid(double originX, double originY, double spacing) {
        this.originX = originX;
        this.originY = originY;
        this.spacing = spacing;
    }

    public double getOriginX() {
        return originX;
    }

    public double getOriginY() {
        return originY;
    }

    public double getSpacing() {
        return spacing;
    }

    private final double originX;
    private final double originY;
    private final double spacing;
}
