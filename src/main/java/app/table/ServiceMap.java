/*
 * Keeps at most one service per Class key in a HashMap; putting again under a type replaces the
 * earlier service.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * The services registered under their types.
 */
public class ServiceMap {

    /**
     * Null when nothing was put under type.
     */
    public Object get(Class type) {
        return services.get(type);
    }

    public void put(Class type, Object service) {
        services.put(type, service);
    }

    private final Map services = new HashMap();
}
