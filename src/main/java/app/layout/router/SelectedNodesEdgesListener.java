package app.layout.router;

import app.graph.Node;
import app.table.GraphModel;
import app.table.PropertyHolder;

/**
 * Accepts the nodes that are selected in the graph, whose edges are then routed.
 */
class SelectedNodesEdgesListener implements a.util.ObjectFilter {
   private final PolylineEdgeRouter router;
   private final GraphModel graph;

   SelectedNodesEdgesListener(PolylineEdgeRouter router, PropertyHolder graph) {
      this.router = router;
      this.graph = (GraphModel)graph;
   }

   public boolean accepts(Object obj) {
      return obj instanceof Node && this.graph.isSelected(obj);
   }
}
