package app.table;

/**
 * The step that finishes a RenderTask.
 */
public class RenderTaskCompletion implements Runnable {

    RenderTaskCompletion(RenderTask task) {
        this.task = task;
    }

    public void run() {
        task.finish(task.handler);
    }

    private final RenderTask task;
}
