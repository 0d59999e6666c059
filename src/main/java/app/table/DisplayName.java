/*
 * Wraps a fixed string so that toString returns it exactly as given, including null.
 */
package app.table;

final class DisplayName
{
    private final String text;

    DisplayName(final String name)
    {
        text = name;
    }

    public String toString()
    {
        return text;
    }
}
