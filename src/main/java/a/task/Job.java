package a.task;

/**
 * A piece of work that a TaskRunner runs.
 */
public interface Job {
    public abstract void run();
}
