/*
 * Holds scratch geometry, arrays, Swing components and edge layout records for reuse during
 * rendering. Each thread reaches its own instance through the static ThreadLocal, so no locking is
 * needed when callers work on one thread. The fields are final references to mutable objects, and
 * any code on the same thread that calls current() gets the same objects. A value left in one of
 * them can be overwritten by the next user, so callers should finish with a scratch object before
 * handing control to other code that may also use it.
 */
package app.table;

import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Per-thread set of reusable scratch objects.
 */
class RenderContext {

    /**
     * Returns the instance bound to the calling thread. Callers on different threads get different
     * objects.
     */
    public static RenderContext current() {
        return (RenderContext) instances.get();
    }

    RenderContext() {
        transform = new AffineTransform();
        coords = new float[6];
        // Editor set to the HTML content type with empty text. Callers fill it in before use.
        editor = new JEditorPane("text/html", "");
        label = new RenderLabel();
        panel = new JPanel();
        point = new Point2D.Double();
        pointB = new Point2D.Double();
        pointC = new Point2D.Double();
        bounds = new Rectangle2D.Double();
        bounds2 = new Rectangle2D.Double();
        line = new Line2D.Double();
        ellipse = new Ellipse2D.Double();
        coordArray = new double[2];
        edgeLayout = new EdgeLayoutInfo();
        edgeLayout2 = new EdgeLayoutInfo();
    }

    public final AffineTransform transform;
    public final float coords[];
    public final JEditorPane editor;
    public final JLabel label;
    public final JPanel panel;
    public final Point2D.Double point;
    public final Point2D.Double pointB;
    public final Point2D.Double pointC;
    public final Rectangle2D.Double bounds;
    public final Rectangle2D.Double bounds2;
    public final Line2D.Double line;
    public final Ellipse2D.Double ellipse;
    public final double coordArray[];
    public final EdgeLayoutInfo edgeLayout;
    public final EdgeLayoutInfo edgeLayout2;

    /**
     * Shared by all threads. Each thread's get() yields that thread's own value.
     */
    final static ThreadLocal instances = new RenderContextThreadLocal();

    private static final long key = LongTable.create(-2254677371053903807L, 5706240321472544561L, null).get(91441251329720L);
}
