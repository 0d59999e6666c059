/*
 * Extends BaseHandler with one handle method, through which callers pass a HandlerVisitor to the
 * implementation.
 */
package app.table;

public interface GraphicsHandler extends BaseHandler {
    public abstract void handle(HandlerVisitor visitor);
}
