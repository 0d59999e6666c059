package a.routing;

import app.core.RouterSettings;

/**
 * What a task's steps route with, made from its RoutingProperties.
 */
public class RoutingHandler {

    public RoutingHandler(RoutingProperties properties) {
        this.properties = properties;
    }

    public RouterSettings getSettings() {
        return properties.getSettings();
    }

    private final RoutingProperties properties;
}
