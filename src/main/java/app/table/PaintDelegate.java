/*
 * Holds a shape, two colours and a label for a subclass's paint, which combines the fill, outline
 * and label steps; each step leaves the Graphics2D untouched when its parts are missing.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Paints a shape and a label; each part that is null is skipped.
 */
abstract class PaintDelegate {

    Shape shape;
    Color fillColor;
    Color lineColor;
    ColoredLabel label;

    abstract void paint(Graphics2D target);

    void paintFill(Graphics2D target) {
        if (shape != null && fillColor != null) {
            // The colour stays set on the Graphics2D, so any drawing that follows on it uses this
            // colour.
            target.setColor(fillColor);
            target.fill(shape);
        }
    }

    void paintBorder(Graphics2D target) {
        if (shape != null && lineColor != null) {
            target.setColor(lineColor);
            target.draw(shape);
        }
    }

    void paintLabel(Graphics2D target) {
        if (label != null) {
            label.paint(target);
        }
    }
}
