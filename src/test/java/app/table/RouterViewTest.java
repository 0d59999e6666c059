/*
 * Drives RouterView.route on a graph model and records in the shared heard list when the model
 * update service, the edge filter, the task listener and the done runnable are called, and on
 * which thread. With background false all steps finish before route returns. With wrapping, the
 * routing job runs on the event dispatch thread, and with background true, done runs on another
 * thread. A graph with no edge yields no job, so only done runs, and a maximal duration of 0
 * leaves the path empty.
 */
package app.table;

import a.util.ObjectFilter;
import app.core.RouterSettings;
import app.graph.Edge;
import app.graph.Node;
import app.routing.RoutingProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.*;

public class RouterViewTest {

    private final GraphModel graph = new GraphModel();
    private final RouterView view = new RouterView(graph);
    private final RouterSettings settings = new RouterSettings();
    private final List heard = new ArrayList();

    private final TaskListener listener = new TaskListener() {
        public void taskDone(Object outcome) {
            heard.add(outcome);
        }
    };

    private final Runnable done = new Runnable() {
        public void run() {
            heard.add(Thread.currentThread());
        }
    };

    /**
     * Places two 20x20 nodes 100 apart on the x axis, so the edge between them has a gap to route
     * across.
     */
    private Edge edge() {
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.setBounds(a, 0, 0, 20, 20);
        graph.setBounds(b, 100, 0, 20, 20);
        return graph.createEdge(a, b);
    }

    /**
     * Routes selected edges through a filter that records how the job runs.
     */
    private void recordWhileRouting() {
        // With this scope the routing consults the filter, as the recorded entries in the tests
        // show; the filter accepts every edge it is asked about.
        settings.setScope((byte) 2);
        graph.put(RoutingProperties.SELECTED_EDGES_KEY, new ObjectFilter() {
            public boolean accepts(Object obj) {
                heard.add(view.isBusy() ? "busy" : "idle");
                heard.add(SwingUtilities.isEventDispatchThread() ? "event thread" : "other thread");
                return true;
            }
        });
    }

    @Test
    public void routesTheGraphAndTellsTheListenerThenDone() {
        Edge edge = edge();
        // The update service is called with the model before the job runs, which gives heard its
        // first entry.
        view.getServices().put(a.d.b.Z.class, new a.d.b.Z() {
            public void update(GraphModel updated) {
                heard.add(updated);
            }
        });
        recordWhileRouting();
        view.route(new a.routing.RoutingProperties(settings), false, listener, done);
        assertEquals(2, graph.getPath(edge).size());
        assertFalse(view.isBusy());
        // Expected order: the update service, then the filter's busy state and thread, then the
        // listener's outcome (the model again), then done on the calling thread.
        assertSame("updated before the job", graph, heard.get(0));
        assertEquals("busy", heard.get(1));
        assertEquals("other thread", heard.get(2));
        assertSame(graph, heard.get(3));
        assertSame(Thread.currentThread(), heard.get(4));
    }

    @Test
    public void withWrappingTheJobRunsOnTheEventThread() {
        edge();
        view.getOptions().setWrapping(true);
        recordWhileRouting();
        view.route(new a.routing.RoutingProperties(settings), false, listener, done);
        // Index 1 is the filter's thread entry, since no update service is registered here and
        // index 0 is the filter's busy state.
        assertEquals("event thread", heard.get(1));
    }

    @Test
    public void withNoEdgeOnlyDoneRuns() {
        graph.createNode();
        // createJob returns null when the graph has no edge, and route then skips the listener and
        // calls only done.
        assertNull(view.createJob(view, graph, settings));
        view.route(new a.routing.RoutingProperties(settings), false, listener, done);
        assertEquals(1, heard.size());
        assertSame(Thread.currentThread(), heard.get(0));
    }

    @Test
    public void inBackgroundTheStepsRunOnAnotherThread() throws InterruptedException {
        final CountDownLatch finished = new CountDownLatch(1);
        Edge edge = edge();
        view.route(new a.routing.RoutingProperties(settings), true, listener, new Runnable() {
            public void run() {
                done.run();
                finished.countDown();
            }
        });
        // Waits up to ten seconds for done; the path check is only meaningful after the latch
        // opens.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals(2, graph.getPath(edge).size());
        assertSame(graph, heard.get(0));
        // heard holds the listener's outcome and then the thread done ran on, which differs from
        // the test's own thread.
        assertNotSame(Thread.currentThread(), heard.get(1));
    }

    @Test
    public void routingStopsOnceTheMaximalDurationHasPassed() {
        Edge edge = edge();
        // With a duration of zero, routing stops before any path is stored, so the edge's path
        // stays empty.
        settings.setMaximalDuration(0);
        view.route(new a.routing.RoutingProperties(settings), false, listener, done);
        assertTrue(graph.getPath(edge).isEmpty());
    }
}
