/*
 * PaintDelegate that paints the fill first and the border second, so the border is drawn over the
 * fill.
 */
package app.table;

import java.awt.Graphics2D;

class ShapePainter extends PaintDelegate {

    void paint(Graphics2D target) {
        paintFill(target);
        paintBorder(target);
    }
}
