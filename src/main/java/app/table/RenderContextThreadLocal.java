package app.table;

/**
 * Gives each thread its own RenderContext.
 */
public class RenderContextThreadLocal extends ThreadLocal {

    protected Object initialValue() {
        return new RenderContext();
    }
}
