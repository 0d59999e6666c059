package app.table;

/**
 * When the job stops, the routed graph becomes the task's outcome.
 */
public class RenderTaskListener implements StartStopListener {

    RenderTaskListener(RenderTask task) {
        this.task = task;
    }

    public void onStart() {
    }

    public void onStop() {
        task.outcome = task.graph;
    }

    private final RenderTask task;
}
