package app.core;

/**
 * A path costs bends x bend cost + crossings x crossing cost.
 */
public class BendCostSettings {

    public double getBendCost() {
        return bendCost;
    }

    public void setBendCost(double cost) {
        bendCost = cost;
    }

    public double getCrossingCost() {
        return crossingCost;
    }

    public void setCrossingCost(double cost) {
        crossingCost = cost;
    }

    private double bendCost = 3.0;
    private double crossingCost = 1.0;
}
