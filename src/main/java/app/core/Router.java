package app.core;

import a.util.ObjectFilter;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.routing.RoutingProperties;
import app.table.GraphModel;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain stand-in for a full polyline edge router, not the router itself. Each edge in scope gets
 * an orthogonal path from its source to its target: straight, or one of the two L shapes, the one
 * of least cost (bends x bend cost + crossings x crossing cost, crossings counting the paths routed
 * before it in this run and the other nodes' bounds grown by the node-to-edge distance). It uses
 * the scope, the grid, the node-to-edge distance, the first and last segment lengths, the bend and
 * crossing costs, polyline routing with its preferred segment length and the maximal duration;
 * the other settings are carried, not used.
 */
public class Router {

    /**
     * With port intersection the ends lie on the node borders, else at the centres.
     */
    public Router(RouterSettings settings, boolean portIntersection) {
        this.settings = settings;
        this.portIntersection = portIntersection;
    }

    /**
     * Routing stops once the maximal duration has passed; the edges not reached keep their paths.
     */
    public void route(GraphModel graph) {
        long start = System.currentTimeMillis();
        List routed = new ArrayList();
        for (EdgeCursor edges = graph.edges(); edges.isValid(); edges.advance()) {
            if (System.currentTimeMillis() - start >= settings.getMaximalDuration()) {
                return;
            }
            Edge edge = edges.current();
            if (inScope(graph, edge)) {
                List path = route(graph, edge, routed);
                graph.setPath(edge, path);
                routed.add(path);
            }
        }
    }

    /**
     * Scope 0 takes every edge, 4 the edges at a node that the selected-nodes filter accepts, any
     * other the edges that the selected-edges filter accepts. No filter, no edge.
     */
    private boolean inScope(GraphModel graph, Edge edge) {
        byte scope = settings.getScope();
        if (scope == 0) {
            return true;
        }
        ObjectFilter filter = (ObjectFilter) graph.get(scope == 4 ? RoutingProperties.SELECTED_NODES_KEY : RoutingProperties.SELECTED_EDGES_KEY);
        if (filter == null) {
            return false;
        }
        return scope == 4 ? filter.accepts(edge.source()) || filter.accepts(edge.target()) : filter.accepts(edge);
    }

    /**
     * A shape whose first or last segment is shorter than its minimum is taken only when no other
     * is left; among the rest the cheapest wins, the first on a tie.
     */
    private List route(GraphModel graph, Edge edge, List routed) {
        Rectangle2D source = graph.getBounds(edge.source());
        Rectangle2D target = graph.getBounds(edge.target());
        double sx = source.getCenterX();
        double sy = source.getCenterY();
        double tx = target.getCenterX();
        double ty = target.getCenterY();
        List shapes = new ArrayList();
        if (sx == tx || sy == ty) {
            shapes.add(shape(source, target, new Point2D.Double(sx, sy), null, new Point2D.Double(tx, ty)));
        } else {
            // horizontal first, then vertical first; the ends follow the bend onto its grid lines
            double bx = snap(tx, true);
            double by = snap(sy, false);
            shapes.add(shape(source, target, new Point2D.Double(sx, by), new Point2D.Double(bx, by), new Point2D.Double(bx, ty)));
            bx = snap(sx, true);
            by = snap(ty, false);
            shapes.add(shape(source, target, new Point2D.Double(bx, sy), new Point2D.Double(bx, by), new Point2D.Double(tx, by)));
        }
        RoutingSpacing spacing = settings.getRoutingSpacing();
        List best = null;
        double bestCost = 0;
        boolean bestLongEnough = false;
        for (int i = 0; i < shapes.size(); i++) {
            List points = (List) shapes.get(i);
            int last = points.size() - 1;
            boolean longEnough = ((Point2D) points.get(0)).distance((Point2D) points.get(1)) >= spacing.getFirstSegmentLength()
                    && ((Point2D) points.get(last - 1)).distance((Point2D) points.get(last)) >= spacing.getLastSegmentLength();
            double cost = cost(graph, edge, points, routed);
            if (best == null || (longEnough && !bestLongEnough) || (longEnough == bestLongEnough && cost < bestCost)) {
                best = points;
                bestCost = cost;
                bestLongEnough = longEnough;
            }
        }
        return settings.isEnablePolylineRouting() ? cut(best) : best;
    }

    private double snap(double value, boolean horizontal) {
        RoutingGrid grid = settings.getGrid();
        if (grid == null) {
            return value;
        }
        double origin = horizontal ? grid.getOriginX() : grid.getOriginY();
        return origin + Math.round((value - origin) / grid.getSpacing()) * grid.getSpacing();
    }

    private List shape(Rectangle2D source, Rectangle2D target, Point2D.Double start, Point2D.Double bend, Point2D.Double end) {
        List points = new ArrayList();
        points.add(start);
        if (bend != null) {
            points.add(bend);
        }
        points.add(end);
        if (portIntersection) {
            toBorder(source, start, (Point2D) points.get(1));
            toBorder(target, end, (Point2D) points.get(points.size() - 2));
        }
        return points;
    }

    /**
     * Moves an end along its axis-parallel segment onto the border of its node.
     */
    private static void toBorder(Rectangle2D box, Point2D.Double end, Point2D toward) {
        if (toward.getX() != end.x) {
            end.x = toward.getX() > end.x ? box.getMaxX() : box.getMinX();
        } else if (toward.getY() != end.y) {
            end.y = toward.getY() > end.y ? box.getMaxY() : box.getMinY();
        }
    }

    private double cost(GraphModel graph, Edge edge, List path, List routed) {
        double grow = settings.getNodeToEdgeDistance();
        int crossings = 0;
        for (int i = 1; i < path.size(); i++) {
            Line2D segment = new Line2D.Double((Point2D) path.get(i - 1), (Point2D) path.get(i));
            for (int j = 0; j < routed.size(); j++) {
                List other = (List) routed.get(j);
                for (int k = 1; k < other.size(); k++) {
                    if (segment.intersectsLine(new Line2D.Double((Point2D) other.get(k - 1), (Point2D) other.get(k)))) {
                        crossings++;
                    }
                }
            }
            for (NodeCursor nodes = graph.nodes(); nodes.isValid(); nodes.advance()) {
                Node node = nodes.current();
                Rectangle2D box = graph.getBounds(node);
                if (node != edge.source() && node != edge.target()
                        && segment.intersects(box.getX() - grow, box.getY() - grow, box.getWidth() + 2 * grow, box.getHeight() + 2 * grow)) {
                    crossings++;
                }
            }
        }
        BendCostSettings costs = settings.getRoutingSpacing().getBendCostSettings();
        return (path.size() - 2) * costs.getBendCost() + crossings * costs.getCrossingCost();
    }

    /**
     * Each bend becomes a 45 degree cut of the preferred segment length, shortened to fit the
     * segments beside it.
     */
    private List cut(List path) {
        List result = new ArrayList();
        result.add(path.get(0));
        for (int i = 1; i < path.size() - 1; i++) {
            Point2D before = (Point2D) path.get(i - 1);
            Point2D bend = (Point2D) path.get(i);
            Point2D after = (Point2D) path.get(i + 1);
            double reach = Math.min(settings.getPreferredSegmentLength() / Math.sqrt(2), Math.min(bend.distance(before), bend.distance(after)));
            if (reach > 0) {
                result.add(along(bend, before, reach));
                result.add(along(bend, after, reach));
            } else {
                result.add(bend);
            }
        }
        result.add(path.get(path.size() - 1));
        return result;
    }

    private static Point2D along(Point2D from, Point2D to, double length) {
        double scale = length / from.distance(to);
        return new Point2D.Double(from.getX() + (to.getX() - from.getX()) * scale, from.getY() + (to.getY() - from.getY()) * scale);
    }

    private final RouterSettings settings;
    private final boolean portIntersection;
}
