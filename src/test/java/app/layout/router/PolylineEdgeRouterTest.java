/*
 * Checks PolylineEdgeRouter against a GraphModel that JUnit builds fresh for each test, with nodes
 * made by a helper as 20 by 20 boxes. Options are set by name through the router's LayoutOptions
 * before doLayout or applyToSettings runs. Results are read back as edge paths, as entries under
 * the RoutingProperties keys, or as RouterSettings values. The scope tests also check whether a
 * selection provider remains in the graph after layout, including when routing throws.
 */
package app.layout.router;

import a.util.ObjectFilter;
import app.core.RouterSettings;
import app.graph.Edge;
import app.graph.Node;
import app.options.LayoutOptions;
import app.routing.RoutingProperties;
import app.table.GraphModel;

import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class PolylineEdgeRouterTest {

    private final GraphModel graph = new GraphModel();
    /**
     * A new router per test, so option values set in one test never reach another.
     */
    private final PolylineEdgeRouter router = new PolylineEdgeRouter();

    /**
     * Each node is a 20 by 20 box, so its centre lies at (x+10, y+10) and its right border at
     * x+20.
     */
    private Node node(double x, double y) {
        Node node = graph.createNode();
        graph.setBounds(node, x, y, 20, 20);
        return node;
    }

    /**
     * Looks up the option item by name; the value is seen by any later doLayout or applyToSettings
     * call.
     */
    private void set(String name, Object value) {
        router.getOptions().getItem(name).setValue(value);
    }

    /**
     * Pairs consecutive values into points, so points(20, 10, 100, 10) gives (20,10) then
     * (100,10); an odd trailing value is dropped by the integer division.
     */
    private static List points(double... xy) {
        Point2D[] points = new Point2D[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point2D.Double(xy[2 * i], xy[2 * i + 1]);
        }
        return Arrays.asList(points);
    }

    @Test
    public void routesEveryEdgeBetweenNodeBorders() {
        Edge edge = graph.createEdge(node(0, 0), node(100, 0));
        router.doLayout(graph);
        // Both centres lie at y 10, so the straight path runs from the first node's right border x
        // 20 to the second node's left border x 100.
        assertEquals(points(20, 10, 100, 10), graph.getPath(edge));
    }

    @Test
    public void scopeSelectedEdgesRoutesOnlyThemAndRemovesItsProvider() {
        Node a = node(0, 0);
        Edge selected = graph.createEdge(a, node(100, 0));
        Edge other = graph.createEdge(a, node(0, 100));
        graph.setSelected(selected, true);
        set("SCOPE", "SCOPE_SELECTED_EDGES");
        router.doLayout(graph);
        assertEquals(2, graph.getPath(selected).size());
        assertTrue(graph.getPath(other).isEmpty());
        // The key is empty after layout, so no provider from the run stays in the graph.
        assertNull(graph.get(RoutingProperties.SELECTED_EDGES_KEY));
    }

    @Test
    public void scopeSelectedNodesRoutesTheirEdgesAndRemovesItsProvider() {
        Node a = node(0, 0);
        Node b = node(100, 0);
        Edge atB = graph.createEdge(a, b);
        Edge notAtB = graph.createEdge(a, node(0, 100));
        graph.setSelected(b, true);
        set("SCOPE", "SCOPE_EDGES_AT_SELECTED_NODES");
        router.doLayout(graph);
        assertEquals(2, graph.getPath(atB).size());
        assertTrue(graph.getPath(notAtB).isEmpty());
        assertNull(graph.get(RoutingProperties.SELECTED_NODES_KEY));
    }

    @Test
    public void aCallersProviderIsUsedAndLeftInPlace() {
        Node a = node(0, 0);
        final Edge chosen = graph.createEdge(a, node(100, 0));
        Edge selected = graph.createEdge(a, node(0, 100));
        graph.setSelected(selected, true);
        // Accepts only chosen, not the selected edge, so which edge gets a path shows which filter
        // the router used.
        ObjectFilter provider = new ObjectFilter() {
            public boolean accepts(Object obj) {
                return obj == chosen;
            }
        };
        graph.put(RoutingProperties.SELECTED_EDGES_KEY, provider);
        set("SCOPE", "SCOPE_SELECTED_EDGES");
        router.doLayout(graph);
        assertEquals(2, graph.getPath(chosen).size());
        assertTrue(graph.getPath(selected).isEmpty());
        // assertSame demands the very object the caller put, not merely an equal one.
        assertSame(provider, graph.get(RoutingProperties.SELECTED_EDGES_KEY));
    }

    @Test
    public void theProviderIsRemovedWhenRoutingThrows() {
        // Every setPath throws, so routing fails as soon as a path is written, and the catch block
        // checks the node provider is gone.
        GraphModel failing = new GraphModel() {
            public void setPath(Edge edge, List points) {
                throw new IllegalStateException("routing failed");
            }
        };
        Node a = failing.createNode();
        Node b = failing.createNode();
        // These nodes have no bounds, so GraphModel gives them empty boxes at the origin; here
        // only the thrown exception matters.
        failing.setSelected(b, true);
        failing.createEdge(a, b);
        set("SCOPE", "SCOPE_EDGES_AT_SELECTED_NODES");
        try {
            router.doLayout(failing);
            fail();
        } catch (IllegalStateException expected) {
            assertNull(failing.get(RoutingProperties.SELECTED_NODES_KEY));
        }
    }

    @Test
    public void optionsReachTheSettings() {
        LayoutOptions options = router.getOptions();
        RouterSettings settings = new RouterSettings();
        // Each row names the scope, strategy and monotonic values to set, then the expected scope
        // byte, crossing cost, monotonic byte and maximal duration.
        String[][] cases = {
            {"SCOPE_ALL_EDGES", "STRATEGY_BALANCED", "MONOTONIC_BOTH", "0", "1.0", "3", "" + Long.MAX_VALUE},
            {"SCOPE_SELECTED_EDGES", "STRATEGY_MINIMIZE_BENDS", "MONOTONIC_HORIZONTAL", "2", "0.0", "2", "2000"},
            {"SCOPE_EDGES_AT_SELECTED_NODES", "STRATEGY_MINIMIZE_CROSSINGS", "MONOTONIC_VERTICAL", "4", "5.0", "1", "3000000000"},
            {"UNKNOWN", "UNKNOWN", "MONOTONIC_NONE", "2", "5.0", "0", "" + Long.MAX_VALUE},
        };
        // Durations pair with rows by index: 0 expects Long.MAX_VALUE, 2 expects 2000, and 3000000
        // expects 3000000000, a product by 1000 that exceeds the int range.
        int[] durations = {0, 2, 3000000, 0};
        for (int i = 0; i < cases.length; i++) {
            String[] row = cases[i];
            set("SCOPE", row[0]);
            set("OPTIMIZATION_STRATEGY", row[1]);
            set("MONOTONIC_RESTRICTION", row[2]);
            set("MAXIMAL_DURATION", Integer.valueOf(durations[i]));
            // One settings object is reused, so each row overwrites the values the previous row
            // left.
            router.applyToSettings(settings, options);
            assertEquals(row[0], Byte.parseByte(row[3]), settings.getScope());
            // The bend cost is expected to stay 3.0 whatever strategy the row sets.
            assertEquals(3.0, settings.getRoutingSpacing().getBendCostSettings().getBendCost(), 0);
            assertEquals(row[1], Double.parseDouble(row[4]), settings.getRoutingSpacing().getBendCostSettings().getCrossingCost(), 0);
            assertEquals(row[2], Byte.parseByte(row[5]), settings.getRoutingSpacing().getMonotonic());
            assertEquals(Long.parseLong(row[6]), settings.getMaximalDuration());
        }
        // The grid is still null after four applyToSettings calls, because GRID_ENABLED has not
        // yet been set.
        assertNull(settings.getGrid());
        set("GRID_ENABLED", Boolean.TRUE);
        set("GRID_SPACING", Double.valueOf(25));
        set("MINIMAL_FIRST_SEGMENT_LENGTH", Double.valueOf(7));
        router.applyToSettings(settings, options);
        assertEquals(25.0, settings.getGrid().getSpacing(), 0);
        // Only the sum of the two origin coordinates is asserted here.
        assertEquals(0.0, settings.getGrid().getOriginX() + settings.getGrid().getOriginY(), 0);
        assertEquals(7.0, settings.getRoutingSpacing().getFirstSegmentLength(), 0);
    }

    @Test
    public void itemsAreEnabledByTheirSwitches() {
        LayoutOptions options = router.getOptions();
        // GRID_SPACING stays disabled until GRID_ENABLED turns true.
        assertFalse(options.getItem("GRID_SPACING").isEnabled());
        set("GRID_ENABLED", Boolean.TRUE);
        assertTrue(options.getItem("GRID_SPACING").isEnabled());
        // The polyline segment length item is enabled until ENABLE_POLYLINE_ROUTING is set false.
        assertTrue(options.getItem("PREFERRED_POLYLINE_SEGMENT_LENGTH").isEnabled());
        set("ENABLE_POLYLINE_ROUTING", Boolean.FALSE);
        assertFalse(options.getItem("PREFERRED_POLYLINE_SEGMENT_LENGTH").isEnabled());
    }

    @Test
    public void theRouterTakesTheCheapestShapeThatKeepsTheRules() {
        set("ENABLE_POLYLINE_ROUTING", Boolean.FALSE);
        Node target = node(100, 100);
        Edge edge = graph.createEdge(node(0, 0), target);
        router.doLayout(graph);
        // Centres (10,10) and (110,110): the path leaves the right border at (20,10), bends at
        // (110,10) and enters the target's top border at (110,100).
        assertEquals("horizontal first on a tie", points(20, 10, 110, 10, 110, 100), graph.getPath(edge));

        // The blocker spans x 50 to 70 across row y 10, so the horizontal-first shape would pass
        // through it.
        Node blocker = node(50, 0);
        router.doLayout(graph);
        // Vertical first instead: out of the bottom border at (10,20), bend at (10,110), into the
        // left border at (100,110).
        assertEquals("a shape through another node loses", points(10, 20, 10, 110, 100, 110), graph.getPath(edge));
        // Removing the blocker leaves only the two original nodes for the remaining cases.
        graph.removeNode(blocker);

        set("GRID_ENABLED", Boolean.TRUE);
        set("GRID_SPACING", Double.valueOf(25));
        router.doLayout(graph);
        // With spacing 25 the path uses grid lines y 0 and x 100 instead of the centre lines y 10
        // and x 110.
        assertEquals("the bend lies on the grid", points(20, 0, 100, 0, 100, 100), graph.getPath(edge));
        set("GRID_ENABLED", Boolean.FALSE);

        // The target centre moves to (110,210), so horizontal first would start with a segment of
        // 90, from x 20 to 110.
        graph.setBounds(target, 100, 200, 20, 20);
        set("MINIMAL_FIRST_SEGMENT_LENGTH", Double.valueOf(100));
        router.doLayout(graph);
        // That 90 is below the minimum of 100, while the vertical first segment from y 20 to 210
        // is 190 long, so vertical first wins.
        assertEquals("a short first segment loses", points(10, 20, 10, 210, 100, 210), graph.getPath(edge));

        set("ENABLE_POLYLINE_ROUTING", Boolean.TRUE);
        set("PREFERRED_POLYLINE_SEGMENT_LENGTH", Double.valueOf(20));
        router.doLayout(graph);
        List path = graph.getPath(edge);
        assertEquals(4, path.size());
        // With polyline routing on, the bend is cut by a diagonal whose length is the preferred
        // 20, giving four points in all.
        assertEquals("the diagonal cut", 20.0, ((Point2D) path.get(1)).distance((Point2D) path.get(2)), 1e-9);
    }
}
