/*
 * Tests SelectionTracker, registered on a GraphModel as both a selection listener and a graph
 * listener, by counting how often its handleSelection hook runs. Outside a batch, each effective
 * change triggers one call. Between firePreEvent and firePostEvent, calls are held back and
 * reported once when the outermost batch closes, and a batch with no change reports nothing. The
 * last test records the event type numbers the graph fires for a sequence of edits.
 */
package app.table;

import a.graph.GraphChangeEvent;
import a.graph.GraphChangeListener;
import app.graph.Edge;
import app.graph.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class SelectionTrackerTest {

    private final GraphModel graph = new GraphModel();
    private final List handled = new ArrayList();
    private final SelectionTracker tracker = new SelectionTracker() {
        protected void handleSelection(GraphModel model) {
            handled.add(model);
        }
    };

    public SelectionTrackerTest() {
        graph.addSelectionListener(tracker);
        graph.addGraphListener(tracker);
    }

    @Test
    public void handlesEachChangeOutsideABatchAndABatchOnce() {
        Node node = graph.createNode();
        graph.setSelected(node, true);
        graph.setSelected(node, true);
        // Node creation and the first selection count once each; selecting an already selected
        // node fires no change.
        assertEquals("created and selected; selecting again changes nothing", 2, handled.size());
        assertSame(graph, handled.get(0));

        // Inside the batch, the deselection and the edge creation produce no call until
        // firePostEvent, which adds exactly one.
        graph.firePreEvent();
        graph.setSelected(node, false);
        graph.createEdge(node, graph.createNode());
        assertEquals(2, handled.size());
        graph.firePostEvent();
        assertEquals(3, handled.size());
    }

    @Test
    public void nestedBatchesReportAtTheEndOfTheOutermost() {
        graph.firePreEvent();
        graph.firePreEvent();
        graph.setSelected(graph.createNode(), true);
        // Closing the inner batch reports nothing; only closing the outer one does.
        graph.firePostEvent();
        assertEquals(0, handled.size());
        graph.firePostEvent();
        assertEquals(1, handled.size());
        graph.firePreEvent();
        graph.firePostEvent();
        assertEquals("a batch with no change", 1, handled.size());
    }

    @Test
    public void ignoredTypesChangeNothing() {
        // These two event types reach the tracker directly, and neither leads to a handleSelection
        // call.
        tracker.onGraphEvent(new GraphChangeEvent(graph, 2));
        tracker.onGraphEvent(new GraphChangeEvent(graph, 9));
        assertEquals(0, handled.size());
    }

    @Test
    public void theGraphFiresItsEventTypes() {
        final List types = new ArrayList();
        graph.addGraphListener(new GraphChangeListener() {
            public void onGraphEvent(GraphChangeEvent event) {
                types.add(Integer.valueOf(event.getType()));
            }
        });
        graph.firePreEvent();
        Node node = graph.createNode();
        Edge edge = graph.createEdge(node, node);
        graph.removeNode(node);
        graph.reInsertNode(node);
        graph.reInsertEdge(edge);
        graph.firePostEvent();
        // The expected list fixes both the type of each event and the order in which they are
        // fired, from firePreEvent through firePostEvent.
        assertEquals(Arrays.asList(new Integer[]{12, 0, 1, 5, 3, 6, 7, 13}), types);
    }
}
