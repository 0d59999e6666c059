/*
 * Accepts an object only when it is an Edge that the graph's isSelected reports true for; nodes
 * and other objects are rejected.
 */
package app.layout.router;

import app.graph.Edge;
import app.table.GraphModel;
import app.table.PropertyHolder;

/**
 * Accepts the edges that are selected in the graph.
 */
class SelectedEdgesListener implements a.util.ObjectFilter {
   private final PolylineEdgeRouter router;
   private final GraphModel graph;

   SelectedEdgesListener(PolylineEdgeRouter router, PropertyHolder graph) {
      this.router = router;
      // A holder that is not a GraphModel fails here with ClassCastException.
      this.graph = (GraphModel)graph;
   }

   public boolean accepts(Object obj) {
      return obj instanceof Edge && this.graph.isSelected(obj);
   }
}
