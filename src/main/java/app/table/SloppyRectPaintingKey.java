/*
 * Rendering hint key whose allowed values are null or SloppyRectPaintingValue instances. toString
 * gives the key a readable name.
 */
package app.table;

import java.awt.RenderingHints;

final class SloppyRectPaintingKey extends RenderingHints.Key {

    SloppyRectPaintingKey() {
        // RenderingHints.Key records the class and integer identity, so creating a second instance
        // of this class throws IllegalArgumentException.
        super(0);
    }

    public boolean isCompatibleValue(Object obj) {
        return obj == null || (obj instanceof SloppyRectPaintingValue);
    }

    public String toString() {
        return "Sloppy rect painting enable key";
    }

    private static final long key = LongTable.create(571309833590730039L, -8400976471310187087L, null).get(216489034372610L);
}
