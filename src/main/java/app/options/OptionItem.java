/*
 * Holds one option's value and enabled flag; only value changes are announced, through a
 * PropertyChangeSupport whose source is this item.
 */
package app.options;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * One option's value; a change of value is told to its listeners as a "value" property change.
 */
public class OptionItem {

    public OptionItem(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        // PropertyChangeSupport skips the event when the old and new values are equal and
        // non-null, so setting the same value again notifies nobody.
        changes.firePropertyChange("value", old, value);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Changing the enabled flag fires no event.
        this.enabled = enabled;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    private Object value;
    private boolean enabled = true;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
}
