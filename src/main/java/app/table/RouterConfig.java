package app.table;

/**
 * One named router configuration; absent strategies are null.
 */
public class RouterConfig {

    final String name;
    ad adStrategy;
    eF eFStrategy;
    kk kkStrategy;
    o oStrategy;
    hi hiStrategy;
    fT pathCalculator;
    eu euStrategy;
    B bStrategy;
    c_ cStrategy;
    i8 i8Strategy;
    iz bendHandler;
    ia iaStrategy;
    jL jLStrategy;
    ju juStrategy;
    r rStrategy;
    cF cFStrategy;

    public RouterConfig(String name) {
        this.name = name;
    }
}
