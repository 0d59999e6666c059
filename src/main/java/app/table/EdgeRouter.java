package app.table;

import javax.swing.JComponent;

/**
 * A component routed by a named configuration of RouterConfigRegistry.
 */
public class EdgeRouter extends JComponent {

    private static final RouterConfigRegistry FACTORY = new RouterConfigRegistry();

    private RouterConfig config = FACTORY.getDefaultConfig();

    public static RouterConfigRegistry getFactory() {
        return FACTORY;
    }

    public static RouterConfig getConfig(EdgeRouter router) {
        return router.config;
    }

    public static void setConfig(EdgeRouter router, RouterConfig config) {
        router.config = config;
    }

    /**
     * Fires a "configuration" property change and repaints.
     */
    public void configChanged() {
        firePropertyChange("configuration", null, config);
        repaint();
    }
}
