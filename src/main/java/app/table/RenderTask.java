/*
 * Background task that prepares and then runs one job for a RouterView. The steps run in order.
 * doExecute optionally updates a graph service, creates a blocking runner and asks the owner for a
 * job; with no job, it applies the settings to the graph at once. prepare queues a completion
 * object after the superclass setup. finish runs the job only if both runner and job exist.
 * notifyDone reports the outcome to the TaskListener, then calls the Runnable. runner and job are
 * volatile because they are written in one step and read in another, possibly on another thread.
 */
package app.table;

class RenderTask extends BackgroundTask {

    RenderTask(RouterView viewer, ServiceMap map, GraphModel model, a.routing.RoutingProperties properties, boolean inBackground, TaskListener listener, Runnable doneListener) {
        super(viewer, map, model, properties, inBackground);
        owner = viewer;
        this.listener = listener;
        this.doneListener = doneListener;
    }

    /**
     * Actually execute the task.
     */
    protected void doExecute(a.routing.RoutingHandler handler) {
        long key = RenderTask.key ^ 0x60ad285e40f5L;
        // The service is optional; when the map has none, the update step is skipped.
        a.d.b.Z service = (a.d.b.Z) services.get(a.d.b.Z.class);
        if (service != null)
            service.update(graph);
        runner = owner.createRunner();
        // Blocking, so the run in finish returns only after the job has run.
        runner.setBlocking(true);
        job = owner.createJob(target, graph, handler.getSettings());
        if (job != null) {
            // Wrapping depends on the owner's options and replaces the job with the wrapped one
            // that finish later runs.
            if (owner.getOptions().isWrapping())
                job = a.task.Jobs.wrap(job);
            runner.addListener(target);
            // Both listeners are attached only when there is a job; the early return keeps the
            // owner from also applying settings directly.
            runner.addListener(new RenderTaskListener(this));
            return;
        }
        // nothing to run, apply the settings right away
        owner.applyImmediately(graph, handler.getSettings());
    }

    void prepare() {
        super.prepare();
        // Queued after the superclass preparation, so it comes after whatever super.prepare
        // enqueues.
        enqueue(new RenderTaskCompletion(this));
    }

    /**
     * Runs the prepared job, if there is one.
     */
    protected void finish(a.routing.RoutingHandler handler) {
        if (runner != null && job != null)
            runner.run(job);
    }

    /**
     * Notify that this task is done.
     */
    protected void notifyDone() {
        super.notifyDone();
        // Superclass notification comes first. The listener is told only when an outcome was set,
        // and doneListener runs even without an outcome.
        if (outcome != null && listener != null)
            listener.taskDone(outcome);
        if (doneListener != null)
            doneListener.run();
    }

    /**
     * volatile so a value written on one thread is seen when another reads it through getRunner or
     * finish.
     */
    private volatile a.task.TaskRunner runner;
    private volatile a.task.Job job;
    private final RouterView owner;
    private final TaskListener listener;
    private final Runnable doneListener;
    /**
     * Static accessors let other classes in the package read or replace the runner; setRunner
     * returns the runner it stored.
     */
    static a.task.TaskRunner getRunner(RenderTask task) {
        return task.runner;
    }

    static a.task.TaskRunner setRunner(RenderTask task, a.task.TaskRunner runner) {
        task.runner = runner;
        return runner;
    }

    private static final long key = LongTable.create(-9036855866143852204L, -4827741321236040751L, null).get(98767038606954L);
}
