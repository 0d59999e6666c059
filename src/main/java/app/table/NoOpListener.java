/*
 * StartStopListener whose start and stop callbacks do nothing, for callers that need a listener
 * but ignore both events.
 */
package app.table;

class NoOpListener implements StartStopListener {

    public void onStart() {
    }

    public void onStop() {
    }
}
