package app.table;

import app.core.Router;
import app.core.RouterSettings;

/**
 * Routes the edges of a graph through a RenderTask; busy between the start and the stop of a job.
 * Its paths join the node centres.
 */
public class RouterView implements StartStopListener {

    public RouterView(GraphModel graph) {
        this.graph = graph;
    }

    public ServiceMap getServices() {
        return services;
    }

    public ViewOptions getOptions() {
        return options;
    }

    public boolean isBusy() {
        return busy;
    }

    public void onStart() {
        busy = true;
    }

    public void onStop() {
        busy = false;
    }

    public a.task.TaskRunner createRunner() {
        return new a.task.TaskRunner();
    }

    /**
     * A job that routes the graph; null when the graph has no edge.
     */
    public a.task.Job createJob(StartStopListener target, final GraphModel model, final RouterSettings settings) {
        if (!model.edges().isValid()) {
            return null;
        }
        return new a.task.Job() {
            public void run() {
                applyImmediately(model, settings);
            }
        };
    }

    public void applyImmediately(GraphModel model, RouterSettings settings) {
        new Router(settings, false).route(model);
    }

    /**
     * The start: routes the graph with the given properties, in a new thread when in background.
     * The listener hears the routed graph; done runs in any case.
     */
    public void route(a.routing.RoutingProperties properties, boolean inBackground, TaskListener listener, Runnable done) {
        new RenderTask(this, services, graph, properties, inBackground, listener, done).start();
    }

    private final GraphModel graph;
    private final ServiceMap services = new ServiceMap();
    private final ViewOptions options = new ViewOptions();
    private volatile boolean busy;
}
