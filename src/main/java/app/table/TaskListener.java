package app.table;

/**
 * Told the outcome of a finished task.
 */
public interface TaskListener {
    public abstract void taskDone(Object outcome);
}
