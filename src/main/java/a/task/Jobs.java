package a.task;

import javax.swing.SwingUtilities;

public final class Jobs {

    private Jobs() {
    }

    /**
     * A job that runs the given one on the Swing event thread and waits for it.
     */
    public static Job wrap(final Job job) {
        return new Job() {
            public void run() {
                if (SwingUtilities.isEventDispatchThread()) {
                    job.run();
                    return;
                }
                try {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            job.run();
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
