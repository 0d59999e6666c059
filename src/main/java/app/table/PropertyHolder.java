package app.table;

/**
 * A key to value map, through which data providers are attached.
 */
public interface PropertyHolder {
    public abstract Object get(Object key);

    public abstract void put(Object key, Object value);

    public abstract void remove(Object key);
}
