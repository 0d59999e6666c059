/*
 * GraphModel.setSelected calls each registered listener with a fresh SelectionEvent, but only when
 * a selection state really changes.
 */
package app.table;

public interface SelectionEventListener {
    public abstract void onGraph2DSelectionEvent(SelectionEvent event);
}
