/*
 * Exercises named configuration registries for nodes and edge routers. A configuration is a map
 * from a strategy interface type to an implementation; it is stored under a name and later applied
 * to an object by that name. The node side uses a size-bounding NodeRealizer and a
 * RealizerListener that records the node's size into the shared heard list. The router side uses a
 * RouterConfigurator plus a property change listener. Tests check that applying the same held
 * instance twice does nothing, that storing a new map under a name makes it apply again, and that
 * unknown or incomplete configurations raise IllegalArgumentException.
 */
package app.table;

import app.geom.Size;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.*;

public class NamedConfigurationsTest {

    private final RealizerConfigs nodeConfigs = GenericNode.getFactory();
    private final RouterConfigRegistry routerConfigs = EdgeRouter.getFactory();
    /**
     * Collects, in order, the strings written by listeners and configurators, so each test can
     * assert both what was called and in which order.
     */
    private final List heard = new ArrayList();

    /**
     * Builds a fresh map from createMap with a minimum of min x min and a maximum of max x max.
     * The listener records the size it sees as "WxH", for example "5x500" in the first test.
     */
    private Map nodeConfiguration(final double min, final double max) {
        Map map = nodeConfigs.createMap();
        map.put(NodeRealizer.class, new NodeRealizer() {
            public Size getMinimumSize(GenericNode node) {
                return new Size(min, min);
            }

            public Size getMaximumSize(GenericNode node) {
                return new Size(max, max);
            }
        });
        map.put(RealizerListener.class, new RealizerListener() {
            public void configurationChanged(GenericNode node) {
                heard.add(node.getWidth() + "x" + node.getHeight());
            }
        });
        return map;
    }

    @Test
    public void aNodeTakesANamedConfigurationWithinItsSizeBounds() {
        GenericNode node = new GenericNode();
        // Width 5 lies below the minimum 10 and height 500 above the maximum 100, so applying
        // "bounded" must clamp both: 5 becomes 10 and 500 becomes 100.
        node.setSize(5, 500);
        nodeConfigs.putConfiguration("bounded", nodeConfiguration(10, 100));
        assertNotNull(nodeConfigs.getByType("bounded", NodeRealizer.class));
        nodeConfigs.applyConfiguration(node, "bounded");
        // The recorded entry still shows 5x500, so the listener is notified before the bounds take
        // effect.
        assertEquals("the listener is told first", "5x500", heard.get(0));
        assertEquals(10, node.getWidth());
        assertEquals(100, node.getHeight());

        nodeConfigs.applyConfiguration(node, "bounded");
        assertEquals("the instance it holds is not applied again", 1, heard.size());
        // A new map under the same name is a different instance, so this apply goes through and
        // the width rises to the new minimum of 20.
        nodeConfigs.putConfiguration("bounded", nodeConfiguration(20, 100));
        nodeConfigs.applyConfiguration(node, "bounded");
        assertEquals(20, node.getWidth());

        // A map with no NodeRealizer places no bounds, so the 5x500 size survives the apply.
        nodeConfigs.putConfiguration("unbounded", nodeConfigs.createMap());
        node.setSize(5, 500);
        nodeConfigs.applyConfiguration(node, "unbounded");
        assertEquals(5, node.getWidth());
        assertEquals(500, node.getHeight());
    }

    @Test
    public void namesAreALiveUnmodifiableView() {
        nodeConfigs.putConfiguration("listed", nodeConfigs.createMap());
        assertTrue(nodeConfigs.getConfigurationNames().contains("listed"));
        // After removal the name is gone from the names, and a lookup by type for it returns null.
        // The returned name set rejects add with UnsupportedOperationException.
        nodeConfigs.removeConfiguration("listed");
        assertFalse(nodeConfigs.getConfigurationNames().contains("listed"));
        assertNull(nodeConfigs.getByType("listed", NodeRealizer.class));
        try {
            nodeConfigs.getConfigurationNames().add("listed");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void anUnknownNameLeavesTheNodeAsItWas() {
        GenericNode node = new GenericNode();
        // Captures the attached configuration so the test can show that a failed apply leaves the
        // same object in place rather than a replacement.
        RealizerConfig before = node.configuration;
        try {
            nodeConfigs.applyConfiguration(node, "missing");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"missing\"", expected.getMessage());
        }
        assertSame(before, node.configuration);
    }

    @Test
    public void setConfigurationAttachesWithoutRegistering() {
        GenericNode node = new GenericNode();
        // The static setConfiguration attaches the map under the given name and applies its bounds
        // (width 30), yet the name does not appear among the registry's names.
        RealizerConfigs.setConfiguration(node, "private", nodeConfiguration(30, 40));
        assertEquals("private", node.configuration.name);
        assertEquals(30, node.getWidth());
        assertFalse(nodeConfigs.getConfigurationNames().contains("private"));
    }

    /**
     * Starts from getDefaultStrategies, which holds both a PathCalculator and a BendHandler as the
     * later test shows, and adds a configurator that records "configured".
     */
    private Map routerConfiguration() {
        Map map = routerConfigs.getDefaultStrategies();
        map.put(RouterConfigurator.class, new RouterConfigurator() {
            public void configure(EdgeRouter router) {
                heard.add("configured");
            }
        });
        return map;
    }

    @Test
    public void anEdgeRouterTakesANamedConfiguration() {
        EdgeRouter router = new EdgeRouter();
        router.addPropertyChangeListener("configuration", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                heard.add("changed");
            }
        });
        routerConfigs.register("styled", routerConfiguration());
        assertTrue(routerConfigs.getStrategy("styled", PathCalculator.class) instanceof DefaultPathCalculator);
        routerConfigs.apply(router, "styled");
        // The configurator runs before the "configuration" property change fires, hence the order
        // configured, changed.
        assertEquals("[configured, changed]", heard.toString());
        assertEquals("styled", EdgeRouter.getConfig(router).name);

        routerConfigs.apply(router, "styled");
        // Re-applying the held instance adds nothing. Registering a new map makes the next apply
        // add both entries again, taking the count from 2 to 4.
        assertEquals("the instance it holds is not applied again", 2, heard.size());
        routerConfigs.register("styled", routerConfiguration());
        routerConfigs.apply(router, "styled");
        assertEquals(4, heard.size());
    }

    @Test
    public void registeringNeedsBothDefaultStrategiesAndNamesMustBeKnown() {
        // Each of the two default strategies is removed in turn, to show that register names the
        // missing one in its message and stores nothing under "partial".
        Map map = routerConfigs.getDefaultStrategies();
        map.remove(PathCalculator.class);
        try {
            routerConfigs.register("partial", map);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Need PathCalculator instance!", expected.getMessage());
        }
        map = routerConfigs.getDefaultStrategies();
        map.remove(BendHandler.class);
        try {
            routerConfigs.register("partial", map);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Need BendHandler instance!", expected.getMessage());
        }
        assertFalse(routerConfigs.getNames().contains("partial"));

        // After unregistering, the name is unknown to apply, which throws IllegalArgumentException
        // just as it would for a name never registered.
        routerConfigs.register("gone", routerConfigs.getDefaultStrategies());
        routerConfigs.unregister("gone");
        try {
            routerConfigs.apply(new EdgeRouter(), "gone");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
