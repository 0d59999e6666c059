/*
 * PaintDelegate whose paint step draws only the label, through the inherited paintLabel.
 */
package app.table;

import java.awt.Graphics2D;

class LabelPainter extends PaintDelegate {

    void paint(Graphics2D target) {
        paintLabel(target);
    }
}
