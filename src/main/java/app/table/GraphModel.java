package app.table;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph that is shown, routed and selected: node bounds, edge paths and a selection.
 */
public class GraphModel extends Graph {

    public void setBounds(Node node, double x, double y, double width, double height) {
        bounds.put(node, new Rectangle2D.Double(x, y, width, height));
    }

    /**
     * A node with no bounds set is an empty box at the origin.
     */
    public Rectangle2D getBounds(Node node) {
        Rectangle2D box = (Rectangle2D) bounds.get(node);
        return box != null ? box : new Rectangle2D.Double();
    }

    /**
     * The points from the source end to the target end; empty before the edge is routed.
     */
    public List getPath(Edge edge) {
        List path = (List) paths.get(edge);
        return path != null ? path : new ArrayList();
    }

    public void setPath(Edge edge, List points) {
        paths.put(edge, points);
    }

    /**
     * Only a change of state is told to the selection listeners.
     */
    public void setSelected(Object nodeOrEdge, boolean state) {
        if (state ? selection.add(nodeOrEdge) : selection.remove(nodeOrEdge)) {
            SelectionEvent event = new SelectionEvent(this);
            for (int i = 0; i < selectionListeners.size(); i++) {
                ((SelectionEventListener) selectionListeners.get(i)).onGraph2DSelectionEvent(event);
            }
        }
    }

    public boolean isSelected(Object nodeOrEdge) {
        return selection.contains(nodeOrEdge);
    }

    public void addSelectionListener(SelectionEventListener listener) {
        selectionListeners.add(listener);
    }

    private final Map bounds = new HashMap();
    private final Map paths = new HashMap();
    private final Set selection = new HashSet();
    private final List selectionListeners = new ArrayList();
}
