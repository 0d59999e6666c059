/*
 * Turns user-facing layout options into a RouterSettings object and runs the polyline edge routing
 * with it. createDefaultOptions builds the option sheet, seeding most defaults from a freshly
 * constructed RouterSettings and making some items editable only when another item is true. Each
 * run goes through runLayout, which builds new settings, copies the option values into them
 * through applyToSettings, installs selection providers on the graph for the selected-edges or
 * selected-nodes scopes, launches the layout and removes those providers again. The two hooked
 * flags carry state from attachListeners to detachListeners, so only providers this router put on
 * the graph are taken off.
 */
package app.layout.router;

import app.core.BendCostSettings;
import app.core.RouterSettings;
import app.core.RoutingGrid;
import app.core.RoutingSpacing;
import app.options.LayoutOptions;
import app.options.OptionDependencyBinder;
import app.options.OptionGroup;
import app.options.OptionItem;
import app.routing.RoutingProperties;
import app.table.LongTable;
import app.table.PropertyHolder;

/**
 * The string constants serve as option keys when the sheet is built and again when values are read
 * back; enum choices are recognised by string equality, so a value matching none of the tested
 * strings lands in the final else branch of its block in applyToSettings.
 */
public class PolylineEdgeRouter extends AbstractLayoutAlgorithm {
   private static final String ALGORITHM_ID = "POLYLINE_EDGE_ROUTER";
   protected static final String LAYOUT_OPTION = "LAYOUT";
   protected static final String SCOPE_OPTION = "SCOPE";
   protected static final String SCOPE_ALL_EDGES_VALUE = "SCOPE_ALL_EDGES";
   protected static final String SCOPE_SELECTED_EDGES_VALUE = "SCOPE_SELECTED_EDGES";
   protected static final String SCOPE_SELECTED_NODES_VALUE = "SCOPE_EDGES_AT_SELECTED_NODES";
   protected static final String STRATEGY_OPTION = "OPTIMIZATION_STRATEGY";
   protected static final String STRATEGY_BALANCED_VALUE = "STRATEGY_BALANCED";
   protected static final String STRATEGY_MINIMIZE_BENDS_VALUE = "STRATEGY_MINIMIZE_BENDS";
   protected static final String STRATEGY_MIN_CROSSINGS_VALUE = "STRATEGY_MINIMIZE_CROSSINGS";
   protected static final String MONOTONIC_OPTION = "MONOTONIC_RESTRICTION";
   protected static final String MONOTONIC_NONE_VALUE = "MONOTONIC_NONE";
   protected static final String MONOTONIC_HORIZONTAL_VALUE = "MONOTONIC_HORIZONTAL";
   protected static final String MONOTONIC_VERTICAL_VALUE = "MONOTONIC_VERTICAL";
   protected static final String MONOTONIC_BOTH_VALUE = "MONOTONIC_BOTH";
   protected static final String MINIMAL_DISTANCES_OPTION = "MINIMAL_DISTANCES";
   protected static final String EDGE_TO_EDGE_DISTANCE_OPTION = "MINIMAL_EDGE_TO_EDGE_DISTANCE";
   protected static final String NODE_TO_EDGE_DISTANCE_OPTION = "MINIMAL_NODE_TO_EDGE_DISTANCE";
   protected static final String NODE_CORNER_DISTANCE_OPTION = "MINIMAL_NODE_CORNER_DISTANCE";
   protected static final String FIRST_SEGMENT_LENGTH_OPTION = "MINIMAL_FIRST_SEGMENT_LENGTH";
   protected static final String LAST_SEGMENT_LENGTH_OPTION = "MINIMAL_LAST_SEGMENT_LENGTH";
   protected static final String GRID_SETTINGS_OPTION = "GRID_SETTINGS";
   protected static final String GRID_ENABLED_OPTION = "GRID_ENABLED";
   protected static final String GRID_SPACING_OPTION = "GRID_SPACING";
   protected static final String CONSIDER_NODE_LABELS_OPTION = "CONSIDER_NODE_LABELS";
   protected static final String CONSIDER_EDGE_LABELS_OPTION = "CONSIDER_EDGE_LABELS";
   protected static final String ENABLE_REROUTING_OPTION = "ENABLE_REROUTING";
   protected static final String MAXIMAL_DURATION_OPTION = "MAXIMAL_DURATION";
   protected static final String POLYLINE_ROUTING_OPTION = "POLYLINE_ROUTING";
   protected static final String ENABLE_POLYLINE_ROUTING_OPTION = "ENABLE_POLYLINE_ROUTING";
   protected static final String PREFERRED_SEGMENT_LENGTH_OPTION = "PREFERRED_POLYLINE_SEGMENT_LENGTH";
   // true while this router has installed its own selected-edges provider on the graph
   private boolean selectedEdgesHooked;
   // true while this router has installed its own selected-nodes provider on the graph
   private boolean selectedNodesHooked;
   private static final long VERSION_SEED = LongTable.create(
      6163397859155342501L, -3877642259695168591L, null
   )
   .update(26528985543244L);

   /**
    * Port intersection is switched on for every instance at construction, before any options
    * exist.
    */
   public PolylineEdgeRouter() {
      super(ALGORITHM_ID);
      this.setPortIntersectionEnabled(true);
   }

   /**
    * Defaults mirror a new RouterSettings, so changing a default there changes the initial value
    * shown here, except for strategy, maximal duration and polyline routing, which are fixed
    * literals.
    */
   protected LayoutOptions createDefaultOptions() {
      LayoutOptions options = new LayoutOptions(this.getModuleName());
      OptionDependencyBinder binder = new OptionDependencyBinder(options);
      RouterSettings settings = new RouterSettings();
      RoutingSpacing spacing = settings.getRoutingSpacing();
      RoutingGrid grid = settings.getGrid();
      options.addSection(LAYOUT_OPTION);
      byte scope = settings.getScope();
      // A fresh settings scope of 0 selects index 0, all edges; any other scope value selects
      // index 1, selected edges, so the selected-nodes choice is never the default.
      options.addEnum(SCOPE_OPTION, new String[]{SCOPE_ALL_EDGES_VALUE, SCOPE_SELECTED_EDGES_VALUE, SCOPE_SELECTED_NODES_VALUE}, scope == 0 ? 0 : 1);
      options.addEnum(
         STRATEGY_OPTION,
         new String[]{STRATEGY_BALANCED_VALUE, STRATEGY_MINIMIZE_BENDS_VALUE, STRATEGY_MIN_CROSSINGS_VALUE},
         0
      );
      options.addEnum(
         MONOTONIC_OPTION,
         new String[]{MONOTONIC_NONE_VALUE, MONOTONIC_HORIZONTAL_VALUE, MONOTONIC_VERTICAL_VALUE, MONOTONIC_BOTH_VALUE},
         spacing.getMonotonic()
      );
      OptionGroup distanceGroup = new OptionGroup();
      distanceGroup.setAttribute("OptionGroup.title", MINIMAL_DISTANCES_OPTION);
      distanceGroup.addItem(options.addDouble(EDGE_TO_EDGE_DISTANCE_OPTION, spacing.getEdgeToEdgeDistance()));
      distanceGroup.addItem(options.addDouble(NODE_TO_EDGE_DISTANCE_OPTION, settings.getNodeToEdgeDistance()));
      distanceGroup.addItem(options.addDouble(NODE_CORNER_DISTANCE_OPTION, spacing.getNodeCornerDistance()));
      distanceGroup.addItem(options.addDouble(FIRST_SEGMENT_LENGTH_OPTION, spacing.getFirstSegmentLength()));
      distanceGroup.addItem(options.addDouble(LAST_SEGMENT_LENGTH_OPTION, spacing.getLastSegmentLength()));
      OptionGroup gridGroup = new OptionGroup();
      gridGroup.setAttribute("OptionGroup.title", GRID_SETTINGS_OPTION);
      OptionItem gridEnabledItem = gridGroup.addItem(options.addBoolean(GRID_ENABLED_OPTION, grid != null));
      // When the fresh settings carry no grid, the checkbox starts false and the spacing item
      // still gets 10.0, so enabling the grid later has a usable value.
      OptionItem gridSpacingItem = gridGroup.addItem(options.addDouble(GRID_SPACING_OPTION, grid != null ? grid.getSpacing() : 10.0));
      // The spacing item is editable only while the grid checkbox holds Boolean.TRUE; its stored
      // value is kept either way and is simply ignored by applyToSettings when the grid is off.
      binder.enableOnValue(gridEnabledItem, Boolean.TRUE, gridSpacingItem);
      options.addBoolean(CONSIDER_NODE_LABELS_OPTION, settings.isConsiderNodeLabels());
      options.addBoolean(CONSIDER_EDGE_LABELS_OPTION, settings.isConsiderEdgeLabels());
      options.addBoolean(ENABLE_REROUTING_OPTION, settings.isEnableRerouting());
      // A default of 0 is read as no time limit when settings are applied.
      options.addInt(MAXIMAL_DURATION_OPTION, 0);
      options.addSection(POLYLINE_ROUTING_OPTION);
      OptionItem polylineItem = options.addBoolean(ENABLE_POLYLINE_ROUTING_OPTION, true);
      OptionItem segmentLengthItem = options.addDouble(PREFERRED_SEGMENT_LENGTH_OPTION, settings.getPreferredSegmentLength());
      // As with the grid, the preferred segment length is editable only while polyline routing is
      // enabled, although applyToSettings copies it regardless.
      binder.enableOnValue(polylineItem, Boolean.TRUE, segmentLengthItem);
      return options;
   }

   /**
    * Settings are rebuilt from scratch on every call, so nothing from a previous run leaks in;
    * options always win over RouterSettings defaults for every field applyToSettings sets.
    */
   protected void runLayout() {
      RouterSettings settings = new RouterSettings();
      LayoutOptions options = this.getOptions();
      this.applyToSettings(settings, options);
      PropertyHolder graph = this.getGraph();
      this.attachListeners(graph, options);

      // The finally block removes any provider installed by attachListeners even when launchLayout
      // throws, so the graph never keeps a stale selection provider.
      try {
         this.launchLayout(settings);
      } finally {
         this.detachListeners(graph, options);
      }
   }

   /**
    * Installs a provider only when the graph has nothing under the matching key; an existing
    * provider is left in place and the flag records false, so detachListeners will not remove
    * something it did not add.
    */
   protected void attachListeners(PropertyHolder graph, LayoutOptions options) {
      if (SCOPE_SELECTED_EDGES_VALUE.equals(options.getString(SCOPE_OPTION))) {
         // The flag is set before the put, so it reflects ownership of the key for the whole run.
         this.selectedEdgesHooked = graph.get(RoutingProperties.SELECTED_EDGES_KEY) == null;
         if (!this.selectedEdgesHooked) {
            return;
         }

         graph.put(RoutingProperties.SELECTED_EDGES_KEY, new SelectedEdgesListener(this, graph));
         if (!DebugFlags.enabled) {
            return;
         }
      }

      if (SCOPE_SELECTED_NODES_VALUE.equals(options.getString(SCOPE_OPTION))) {
         this.selectedNodesHooked = graph.get(RoutingProperties.SELECTED_NODES_KEY) == null;
         if (this.selectedNodesHooked) {
            graph.put(RoutingProperties.SELECTED_NODES_KEY, new SelectedNodesEdgesListener(this, graph));
         }
      }
   }

   /**
    * Decides what to remove from the current scope option, so the scope must not change between
    * attachListeners and detachListeners or an installed provider would stay on the graph.
    */
   protected void detachListeners(PropertyHolder graph, LayoutOptions options) {
      if (SCOPE_SELECTED_EDGES_VALUE.equals(options.getString(SCOPE_OPTION))) {
         if (!this.selectedEdgesHooked) {
            return;
         }

         // Clearing the flag first means a second call for the same run finds nothing to remove.
         this.selectedEdgesHooked = false;
         graph.remove(RoutingProperties.SELECTED_EDGES_KEY);
         if (!DebugFlags.enabled) {
            return;
         }
      }

      if (SCOPE_SELECTED_NODES_VALUE.equals(options.getString(SCOPE_OPTION)) && this.selectedNodesHooked) {
         this.selectedNodesHooked = false;
         graph.remove(RoutingProperties.SELECTED_NODES_KEY);
      }
   }

   /**
    * Every field is overwritten from options, so the settings object passed in only needs to be
    * freshly constructed; string options are compared by value and unknown strings take each
    * block's fallback.
    */
   protected void applyToSettings(RouterSettings settings, LayoutOptions options) {
      boolean debug = DebugFlags.enabled;
      String scope = options.getString(SCOPE_OPTION);
      scopeBlock: {
         // Scope maps to bytes: selected nodes gives 4, all edges gives 0, and selected edges, the
         // remaining case, gives 2.
         if (SCOPE_SELECTED_NODES_VALUE.equals(scope)) {
            settings.setScope((byte)4);
            if (!debug) {
               break scopeBlock;
            }
         }

         if (SCOPE_ALL_EDGES_VALUE.equals(scope)) {
            settings.setScope((byte)0);
            if (debug) {
               settings.setScope((byte)2);
            }
         } else {
            settings.setScope((byte)2);
         }
      }

      RoutingSpacing spacing = settings.getRoutingSpacing();
      String strategy = options.getString(STRATEGY_OPTION);
      BendCostSettings costs = spacing.getBendCostSettings();
      strategyBlock: {
         // Bend cost stays 3.0 for all strategies and only the crossing cost varies: balanced uses
         // 1.0, minimize bends uses 0.0, and minimize crossings, the fallback, uses 5.0, making a
         // crossing cost more than a bend.
         if (strategy.equals(STRATEGY_BALANCED_VALUE)) {
            costs.setBendCost(3.0);
            costs.setCrossingCost(1.0);
            if (!debug) {
               break strategyBlock;
            }
         }

         if (strategy.equals(STRATEGY_MINIMIZE_BENDS_VALUE)) {
            costs.setBendCost(3.0);
            costs.setCrossingCost(0.0);
            if (debug) {
               costs.setBendCost(3.0);
               costs.setCrossingCost(5.0);
            }
         } else {
            costs.setBendCost(3.0);
            costs.setCrossingCost(5.0);
         }
      }

      String monotonic = options.getString(MONOTONIC_OPTION);
      monotonicBlock: {
         // Monotonic choices map to bytes as both 3, horizontal 2, vertical 1, and none or any
         // unmatched string 0.
         if (monotonic.equals(MONOTONIC_BOTH_VALUE)) {
            spacing.setMonotonic((byte)3);
            if (!debug) {
               break monotonicBlock;
            }
         }

         if (monotonic.equals(MONOTONIC_HORIZONTAL_VALUE)) {
            spacing.setMonotonic((byte)2);
            if (!debug) {
               break monotonicBlock;
            }
         }

         if (monotonic.equals(MONOTONIC_VERTICAL_VALUE)) {
            spacing.setMonotonic((byte)1);
            if (debug) {
               spacing.setMonotonic((byte)0);
            }
         } else {
            spacing.setMonotonic((byte)0);
         }
      }

      spacing.setEdgeToEdgeDistance(options.getDouble(EDGE_TO_EDGE_DISTANCE_OPTION));
      settings.setNodeToEdgeDistance(options.getDouble(NODE_TO_EDGE_DISTANCE_OPTION));
      spacing.setNodeCornerDistance(options.getDouble(NODE_CORNER_DISTANCE_OPTION));
      spacing.setFirstSegmentLength(options.getDouble(FIRST_SEGMENT_LENGTH_OPTION));
      spacing.setLastSegmentLength(options.getDouble(LAST_SEGMENT_LENGTH_OPTION));
      // The grid is always anchored at origin 0.0, 0.0 with the chosen spacing; with the checkbox
      // off the settings carry no grid at all.
      if (options.getBoolean(GRID_ENABLED_OPTION)) {
         double gridSpacing = options.getDouble(GRID_SPACING_OPTION);
         settings.setGrid(new RoutingGrid(0.0, 0.0, gridSpacing));
         if (debug) {
            settings.setGrid(null);
         }
      } else {
         settings.setGrid(null);
      }

      settings.setConsiderNodeLabels(options.getBoolean(CONSIDER_NODE_LABELS_OPTION));
      settings.setConsiderEdgeLabels(options.getBoolean(CONSIDER_EDGE_LABELS_OPTION));
      settings.setEnableRerouting(options.getBoolean(ENABLE_REROUTING_OPTION));
      settings.setEnablePolylineRouting(options.getBoolean(ENABLE_POLYLINE_ROUTING_OPTION));
      settings.setPreferredSegmentLength(options.getDouble(PREFERRED_SEGMENT_LENGTH_OPTION));
      // duration is given in seconds; 0 means no limit
      int duration = options.getInteger(MAXIMAL_DURATION_OPTION);
      // For example, 0 yields Long.MAX_VALUE, while 30 yields 30 * 1000 = 30000.
      if (duration == 0) {
         settings.setMaximalDuration(Long.MAX_VALUE);
         if (!debug) {
            return;
         }
      }

      // Casting to long before multiplying keeps large second counts from overflowing int
      // arithmetic; negative inputs are passed through as negative limits.
      settings.setMaximalDuration((long)duration * 1000L);
   }
}
