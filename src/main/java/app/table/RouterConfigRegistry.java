/*
 * Keeps router configurations by name. Each configuration is a set of strategy objects keyed by
 * their class. register builds a RouterConfig from a map of class to instance, getStrategy reads
 * one strategy back, and apply installs a named configuration on an EdgeRouter. A separate default
 * configuration, not in the map, has only the default bend handler and path calculator. Every
 * configuration must have a PathCalculator and a BendHandler; the other strategies may be null.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterConfigRegistry {

    private final RouterConfig defaultConfig;
    Map configs;
    Set names;

    private static final long key = LongTable.create(-6631487423618298188L, -5203761707566679186L, null).get(258171872389239L);

    RouterConfigRegistry() {
        defaultConfig = new RouterConfig("DEFAULT");

        defaultConfig.bendHandler = new DefaultBendHandler(); // default bend handler
        defaultConfig.pathCalculator = new DefaultPathCalculator(); // default path calculator

        configs = new HashMap();
        // A read-only view of the map's keys, not a copy, so it follows later register and
        // unregister calls.
        names = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Returns a new map with new default instances on each call. It is a starting point that
     * callers can add to and pass to register.
     */
    public Map getDefaultStrategies() {
        Map map = new HashMap();

        map.put(BendHandler.class, new DefaultBendHandler());
        map.put(PathCalculator.class, new DefaultPathCalculator());

        return map;
    }

    /**
     * Each strategy comes from the map under its exact class key; absent keys leave the field
     * null. A value of the wrong type under a key throws ClassCastException. Registering an
     * existing name replaces the earlier configuration.
     */
    public void register(String name, Map strategies) {
        RouterConfig config = new RouterConfig(name);

        config.adStrategy = (ad) strategies.get(ad.class);
        config.eFStrategy = (eF) strategies.get(eF.class);

        config.kkStrategy = (kk) strategies.get(kk.class);
        config.oStrategy = (o) strategies.get(o.class);
        config.hiStrategy = (hi) strategies.get(hi.class);

        config.pathCalculator = (PathCalculator) strategies.get(PathCalculator.class);
        config.euStrategy = (eu) strategies.get(eu.class);

        config.bStrategy = (B) strategies.get(B.class);

        config.cStrategy = (c_) strategies.get(c_.class);
        config.i8Strategy = (i8) strategies.get(i8.class);

        config.bendHandler = (BendHandler) strategies.get(BendHandler.class);

        config.iaStrategy = (ia) strategies.get(ia.class);

        config.jLStrategy = (jL) strategies.get(jL.class);
        config.configurator = (RouterConfigurator) strategies.get(RouterConfigurator.class);

        config.rStrategy = (r) strategies.get(r.class);
        config.cFStrategy = (cF) strategies.get(cF.class);

        // Checked only after every field is read, and before storing, so a failed registration
        // leaves the map unchanged.
        if (config.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (config.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        configs.put(name, config);
    }

    /**
     * Returns null when the name is unknown or the type is not one of the listed class keys.
     * Matching is by class identity, so a subclass or superclass of a key type finds nothing.
     */
    public Object getStrategy(String name, Class type) {
        RouterConfig config = (RouterConfig) configs.get(name);

        if (config == null) {
            return null;
        }

        if (type == ad.class) {
            return config.adStrategy;
        }

        if (type == eF.class) {
            return config.eFStrategy;
        }

        if (type == kk.class) {
            return config.kkStrategy;
        }

        if (type == o.class) {
            return config.oStrategy;
        }

        if (type == hi.class) {
            return config.hiStrategy;
        }

        if (type == PathCalculator.class) {
            return config.pathCalculator;
        }

        if (type == eu.class) {
            return config.euStrategy;
        }

        if (type == B.class) {
            return config.bStrategy;
        }

        if (type == c_.class) {
            return config.cStrategy;
        }

        if (type == i8.class) {
            return config.i8Strategy;
        }

        if (type == BendHandler.class) {
            return config.bendHandler;
        }

        if (type == ia.class) {
            return config.iaStrategy;
        }

        if (type == jL.class) {
            return config.jLStrategy;
        }

        if (type == RouterConfigurator.class) {
            return config.configurator;
        }

        if (type == r.class) {
            return config.rStrategy;
        }

        if (type == cF.class) {
            return config.cFStrategy;
        }

        return null;
    }

    RouterConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Throws IllegalArgumentException for an unknown name. The default configuration is not in the
     * map, so apply cannot select it unless it was also registered under a name.
     */
    public void apply(EdgeRouter target, String name) {
        RouterConfig config = (RouterConfig) configs.get(name);

        if (config == null) {
            throw new IllegalArgumentException();
        }

        // Compares by identity. Applying the same registered object again does nothing: the
        // configurator does not run and configChanged does not fire. Re-registering the name
        // creates a new object, so the next apply does both.
        if (EdgeRouter.getConfig(target) != config) {
            EdgeRouter.setConfig(target, config);
            // The configurator may adjust the target before configChanged is fired.
            if (EdgeRouter.getConfig(target).configurator != null) {
                EdgeRouter.getConfig(target).configurator.configure(target);
            }
            target.configChanged();
        }
    }

    public Set getNames() {
        return names;
    }

    public void unregister(String name) {
        // Removes only the map entry; an unknown name does nothing.
        configs.remove(name);
    }

}
