package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of queued steps, run in the calling thread or in a new one.
 */
abstract class BackgroundTask {

    BackgroundTask(RouterView view, ServiceMap map, GraphModel model, a.routing.RoutingProperties properties, boolean inBackground) {
        services = map;
        graph = model;
        target = view;
        this.properties = properties;
        this.inBackground = inBackground;
    }

    /**
     * Queues the doExecute step.
     */
    void prepare() {
        handler = new a.routing.RoutingHandler(properties);
        enqueue(new Runnable() {
            public void run() {
                doExecute(handler);
            }
        });
    }

    void enqueue(Runnable step) {
        steps.add(step);
    }

    protected abstract void doExecute(a.routing.RoutingHandler handler);

    protected abstract void finish(a.routing.RoutingHandler handler);

    /**
     * Called after the last step; subclasses tell their listeners.
     */
    protected void notifyDone() {
    }

    /**
     * Prepares, then runs the queued steps and notifyDone, in a new thread when in background.
     */
    void start() {
        prepare();
        Runnable all = new Runnable() {
            public void run() {
                for (int i = 0; i < steps.size(); i++) {
                    ((Runnable) steps.get(i)).run();
                }
                notifyDone();
            }
        };
        if (inBackground) {
            new Thread(all).start();
        } else {
            all.run();
        }
    }

    final ServiceMap services;
    final GraphModel graph;
    final StartStopListener target;
    volatile Object outcome;
    a.routing.RoutingHandler handler;
    private final a.routing.RoutingProperties properties;
    private final boolean inBackground;
    private final List steps = new ArrayList();
}
