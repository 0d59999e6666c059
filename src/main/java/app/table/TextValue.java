/*
 * Immutable wrapper whose toString returns the string it was built with.
 */
package app.table;

final class TextValue {

    TextValue(String value) {
        text = value;
    }

    public String toString() {
        return text;
    }

    private final String text;
}
