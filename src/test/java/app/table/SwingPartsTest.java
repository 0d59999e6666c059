/*
 * Paints Swing helper components into a 100x40 RGB image and inspects its pixels. It covers a
 * ColoredLabel that fills its bounds and centres its text, shape and label paint delegates, the
 * zoom combo box of a ZoomPanel driving a ZoomModel, per-thread RenderContext instances, and
 * compatibility checks on a node set filter and two rendering hint keys. The canvas helper clears
 * the image to white before each paint, so earlier drawings do not leak into pixel counts.
 */
package app.table;

import app.geom.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComboBox;

import org.junit.Test;

import static org.junit.Assert.*;

public class SwingPartsTest {

    private final BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);

    private Graphics2D whiteCanvas() {
        Graphics2D gfx = image.createGraphics();
        gfx.setColor(Color.white);
        gfx.fillRect(0, 0, 100, 40);
        return gfx;
    }

    /**
     * Masks off the alpha byte so colours compare as plain 0xRRGGBB values.
     */
    private int pixel(int x, int y) {
        return image.getRGB(x, y) & 0xffffff;
    }

    /**
     * Counts pure black pixels, which are the text pixels when the text colour is black.
     */
    private int darkPixels() {
        int dark = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                dark += pixel(x, y) == 0 ? 1 : 0;
            }
        }
        return dark;
    }

    private static ColoredLabel label(String text, Color background, Color textColor) {
        ColoredLabel label = new ColoredLabel() {
        };
        // The label spans x 10 to 90 over the full height, leaving a white strip at x 0 to 9 that
        // the tests check.
        label.setBounds(10, 0, 80, 40);
        label.setText(text);
        label.setBackground(background);
        label.setTextColor(textColor);
        return label;
    }

    @Test
    public void aColoredLabelFillsItsBoxAndCentresItsText() {
        label("WWW", Color.red, Color.black).paint(whiteCanvas());
        // x 5 lies left of the label and so stays white, while (11,1) is inside and takes the red
        // background.
        assertEquals(0xffffff, pixel(5, 20));
        assertEquals(0xff0000, pixel(11, 1));
        int minX = 100;
        int maxX = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                if (pixel(x, y) == 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                }
            }
        }
        assertTrue(maxX > minX);
        // The midpoint of the leftmost and rightmost black pixels must lie within 2 of 50, the
        // centre of the span 10 to 90.
        assertEquals("centred in the box from 10 to 90", 50, (minX + maxX) / 2.0, 2);

        // With no background or text colour, nothing is filled and no black text appears. Empty
        // text draws no dark pixels either.
        label("WWW", null, null).paint(whiteCanvas());
        assertEquals(0xffffff, pixel(11, 1));
        assertEquals(0, darkPixels());
        label("", Color.red, Color.black).paint(whiteCanvas());
        assertEquals(0, darkPixels());
    }

    @Test
    public void painterDelegatesPaintTheirParts() {
        PaintDelegate shapePainter = new ShapePainter();
        shapePainter.shape = new Rectangle2D.Double(10, 10, 20, 20);
        shapePainter.fillColor = Color.blue;
        shapePainter.lineColor = Color.red;
        shapePainter.paint(whiteCanvas());
        assertEquals(0x0000ff, pixel(20, 20));
        // (10,20) lies on the rectangle's left edge, so the red border drawn after the fill shows
        // there, while (20,20) inside stays blue.
        assertEquals("the border over the fill", 0xff0000, pixel(10, 20));

        PaintDelegate labelPainter = new LabelPainter();
        labelPainter.shape = shapePainter.shape;
        labelPainter.fillColor = Color.blue;
        // The label's green background is painted over the shape, replacing the blue fill at
        // (20,20).
        labelPainter.label = label(null, Color.green, Color.black);
        labelPainter.paint(whiteCanvas());
        assertEquals(0x00ff00, pixel(20, 20));
    }

    @Test
    public void theZoomBoxSetsTheZoom() {
        ZoomModel model = new ZoomModel();
        // Fitting 400 of content width into a 200 view gives 200/400 = 0.5, which the model stores
        // as 500. In the same way, 1000 corresponds to 100 % and 1250 to "125 %".
        model.setContentSize(new Size(400, 100));
        model.setViewSize(new Size(200, 200));
        ZoomPanel panel = new ZoomPanel(model);
        JComboBox box = ZoomPanel.getZoomBox(panel);
        box.setSelectedIndex(0);
        assertEquals("fit", 500, model.getZoom());
        box.setSelectedIndex(1);
        assertEquals(1000, model.getZoom());
        box.setSelectedItem("125 %");
        assertEquals(1250, model.getZoom());
        // Text that cannot be parsed is rejected: the box shows the current zoom formatted as
        // "125.0%", and the model keeps 1250.
        box.setSelectedItem("abc");
        assertEquals("125.0%", box.getSelectedItem());
        assertEquals(1250, model.getZoom());
    }

    @Test
    public void eachThreadHasItsOwnRenderContext() throws InterruptedException {
        // A one-element array lets the anonymous thread hand back the context it saw.
        final RenderContext[] other = new RenderContext[1];
        Thread thread = new Thread() {
            public void run() {
                other[0] = RenderContext.current();
            }
        };
        thread.start();
        thread.join();
        // The same thread gets the same instance each time; the other thread's context is non-null
        // and different.
        assertSame(RenderContext.current(), RenderContext.current());
        assertNotNull(other[0]);
        assertNotSame(other[0], RenderContext.current());
    }

    @Test
    public void filtersAndHintKeysAcceptTheirValues() {
        Set nodes = new HashSet();
        nodes.add("a");
        NodeSetFilter filter = new NodeSetFilter(null, nodes);
        assertTrue(filter.accepts("a"));
        assertFalse(filter.accepts("b"));
        // The filter reads the set it was given, so adding "b" afterwards makes "b" accepted.
        nodes.add("b");
        assertTrue(filter.accepts("b"));

        CompatibleValueKey hintKey = new CompatibleValueKey();
        assertTrue(hintKey.isCompatibleValue(new RenderHintValue()));
        // The hint key accepts a RenderHintValue but not null. The sloppy key also accepts null,
        // but not a plain RenderHintValue.
        assertFalse(hintKey.isCompatibleValue(null));
        assertFalse(hintKey.isCompatibleValue("value"));
        SloppyRectPaintingKey sloppyKey = new SloppyRectPaintingKey();
        assertTrue(sloppyKey.isCompatibleValue(new SloppyRectPaintingValue()));
        assertTrue(sloppyKey.isCompatibleValue(null));
        assertFalse(sloppyKey.isCompatibleValue(new RenderHintValue()));
    }
}
