package app.table;

/**
 * Stands in for the key table that the hidden strings are decoded with. It decodes nothing: it
 * only mixes the numbers it is given.
 */
public final class LongTable {

    private LongTable(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static LongTable create(long first, long second, Object context) {
        return new LongTable(first, second);
    }

    public long get(long value) {
        return Long.rotateLeft(first ^ value, 17) + second;
    }

    /**
     * Mixes value into the table and returns the result.
     */
    public long update(long value) {
        first = get(value);
        return first;
    }

    private long first;
    private final long second;
}
