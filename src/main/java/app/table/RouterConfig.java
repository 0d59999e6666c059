/*
 * Holds one named router configuration in package-visible strategy fields; the constructor sets
 * only the final name, and every strategy stays null until code in this package assigns it.
 */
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
    PathCalculator pathCalculator;
    eu euStrategy;
    B bStrategy;
    c_ cStrategy;
    i8 i8Strategy;
    BendHandler bendHandler;
    ia iaStrategy;
    jL jLStrategy;
    RouterConfigurator configurator;
    r rStrategy;
    cF cFStrategy;

    public RouterConfig(String name) {
        this.name = name;
    }
}
