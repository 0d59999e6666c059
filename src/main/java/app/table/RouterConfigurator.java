package app.table;

/**
 * A strategy of a named router configuration that adjusts the edge router it is applied to.
 */
public interface RouterConfigurator {
    public abstract void configure(EdgeRouter router);
}
