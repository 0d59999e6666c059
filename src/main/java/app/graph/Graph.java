/*
 * Keeps ordered lists of nodes and edges, a per-node list of incident edges and a key/value
 * property map. After each structural change it fires an integer-typed GraphChangeEvent to every
 * listener. createEdge and reInsertEdge share reInsert, which links the edge into both end nodes.
 * Removals unlink the element and clear its graph field, so its getGraph returns null.
 */
package app.graph;

import a.graph.GraphChangeEvent;
import a.graph.GraphChangeListener;
import app.table.PropertyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nodes and the edges between them. Every structural change is told to the graph listeners.
 */
public class Graph implements PropertyHolder {

    public Object get(Object key) {
        return properties.get(key);
    }

    public void put(Object key, Object value) {
        properties.put(key, value);
    }

    public void remove(Object key) {
        properties.remove(key);
    }

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        fire(0);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        // Type 1 fires only after the edge is linked, so listeners already find it in edges().
        reInsert(edge);
        fire(1);
        return edge;
    }

    /**
     * The node's edges are removed first.
     */
    public void removeNode(Node node) {
        // Takes entry 0 each time because removeEdge shrinks this list; a self-loop is listed once
        // and removed once.
        while (!node.edgeList.isEmpty()) {
            removeEdge((Edge) node.edgeList.get(0));
        }
        nodes.remove(node);
        node.graph = null;
        fire(3);
    }

    public void removeEdge(Edge edge) {
        edges.remove(edge);
        edge.source().edgeList.remove(edge);
        edge.target().edgeList.remove(edge);
        edge.graph = null;
        fire(5);
    }

    /**
     * The node's edges are not relinked here; each needs its own reInsertEdge.
     */
    public void reInsertNode(Node node) {
        node.graph = this;
        nodes.add(node);
        fire(6);
    }

    /**
     * Both ends must already be in this graph.
     */
    public void reInsertEdge(Edge edge) {
        reInsert(edge);
        fire(7);
    }

    private void reInsert(Edge edge) {
        edge.graph = this;
        edges.add(edge);
        edge.source().edgeList.add(edge);
        // a self-loop is listed once at its node
        if (edge.target() != edge.source()) {
            edge.target().edgeList.add(edge);
        }
    }

    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edges);
    }

    public void addGraphListener(GraphChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Opens a batch of changes.
     */
    public void firePreEvent() {
        fire(12);
    }

    /**
     * Closes the batch opened by the matching firePreEvent.
     */
    public void firePostEvent() {
        fire(13);
    }

    private void fire(int type) {
        GraphChangeEvent event = new GraphChangeEvent(this, type);
        // Listeners run synchronously in the order added; since size is re-read on each pass, one
        // added during fire is called too.
        for (int i = 0; i < listeners.size(); i++) {
            ((GraphChangeListener) listeners.get(i)).onGraphEvent(event);
        }
    }

    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final List listeners = new ArrayList();
    private final Map properties = new HashMap();
}
