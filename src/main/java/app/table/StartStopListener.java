package app.table;

/**
 * Told when a job starts and when it stops.
 */
public interface StartStopListener {
    public abstract void onStart();

    public abstract void onStop();
}
