package app.table;

// a helper class to deal correctly with batch selection operations
public class SelectionTracker implements SelectionEventListener, a.graph.GraphChangeListener {

    /**
     * Inside a batch this only marks the selection pending. The handler runs once when the
     * outermost batch closes.
     */
    public void onGraph2DSelectionEvent(SelectionEvent event) {
        // remember the event and action it when possible (e.g. end of batch edit)
        pending = true;
        if (nestingDepth == 0) {
            handleSelection(event.getGraph());
            pending = false;
        }
    }

    public void onGraphEvent(a.graph.GraphChangeEvent event) {
        switch (event.getType()) {
            // Type 13 closes a begin/end block and 12 opens one. They must pair up, or the depth
            // never returns to zero and pending changes are not handled.
            case 13:
                // adjust nesting depth
                nestingDepth--;

                // wait for end of all nested begin-end's
                if (pending && nestingDepth == 0) {
                    handleSelection((GraphModel) event.getGraph());
                    pending = false;
                }
                break;

            case 12:
                // adjust nesting depth
                nestingDepth++;
                break;

            // These event types count as selection-relevant changes. All other types are ignored.
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
                pending = true;
                // if not in a batch edit process the event, otherwise delay it
                if (nestingDepth == 0) {
                    handleSelection((GraphModel) event.getGraph());
                    pending = false;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Empty hook for subclasses. It is called at most once per outermost batch, however many
     * events arrived.
     */
    protected void handleSelection(GraphModel model) {
    }

    int nestingDepth = 0;
    boolean pending = false;
}
