package app.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Enables option items by the values of others.
 */
public class OptionDependencyBinder {

    public OptionDependencyBinder(LayoutOptions options) {
        this.options = options;
    }

    /**
     * The target is enabled exactly while the source's value equals value, now and after every
     * change of the source.
     */
    public void enableOnValue(final OptionItem source, final Object value, final OptionItem target) {
        target.setEnabled(value.equals(source.getValue()));
        source.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                target.setEnabled(value.equals(source.getValue()));
            }
        });
    }

    final LayoutOptions options;
}
