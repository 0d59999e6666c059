package a.routing;

import app.core.RouterSettings;

/**
 * The settings a background task routes with.
 */
public class RoutingProperties {

    public RoutingProperties(RouterSettings settings) {
        this.settings = settings;
    }

    public RouterSettings getSettings() {
        return settings;
    }

    private final RouterSettings settings;
}
