/*
 * Rendering hint key that accepts only RenderHintValue instances, so RenderingHints rejects any
 * other value stored under it.
 */
package app.table;

import java.awt.RenderingHints;

final class CompatibleValueKey extends RenderingHints.Key {

    CompatibleValueKey() {
        super(443556);
    }

    public final boolean isCompatibleValue(Object obj) {
        return obj instanceof RenderHintValue;
    }
}
