package app.graph;

import java.util.Collection;

/**
 * Walks a snapshot, so the graph may change while it is walked.
 */
abstract class Cursor {

    Cursor(Collection items) {
        this.items = items.toArray();
    }

    public boolean isValid() {
        return index < items.length;
    }

    public void advance() {
        index++;
    }

    final Object[] items;
    int index;
}
