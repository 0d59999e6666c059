package app.table;

/**
 * Told when a node takes on the configuration that holds this listener.
 */
public interface RealizerListener {
    public abstract void configurationChanged(GenericNode node);
}
