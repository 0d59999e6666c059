package a.task;

import app.table.StartStopListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs jobs, telling its listeners when each starts and stops.
 */
public class TaskRunner {

    /**
     * A blocking runner runs the job in the calling thread, else in a new one.
     */
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void addListener(StartStopListener listener) {
        listeners.add(listener);
    }

    public void run(final Job job) {
        Runnable steps = new Runnable() {
            public void run() {
                for (int i = 0; i < listeners.size(); i++) {
                    ((StartStopListener) listeners.get(i)).onStart();
                }
                job.run();
                for (int i = 0; i < listeners.size(); i++) {
                    ((StartStopListener) listeners.get(i)).onStop();
                }
            }
        };
        if (blocking) {
            steps.run();
        } else {
            new Thread(steps).start();
        }
    }

    private boolean blocking;
    private final List listeners = new ArrayList();
}
