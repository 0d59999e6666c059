/*
 * Abstract text box that fills its box with a background color and draws its text centered on top.
 * paint first calls updateLayout, then fills the box, then draws the text layout, so box and
 * textLayout must be valid after that call. The background starts as light gray; setting it to
 * null leaves only the text. A null textColor or textLayout skips the text.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A text box with a background color.
 */
public abstract class ColoredLabel extends TextBox {

    Color background;

    public ColoredLabel() {
        background = Color.lightGray;
    }

    public void paint(final Graphics2D gfx) {
        // Runs before any drawing so that box and textLayout match the current text; the fill and
        // the centering below both read them.
        updateLayout();
        if (background != null) {
            gfx.setColor(background);
            gfx.fill(box);
        }
        if (textColor != null && textLayout != null) {
            gfx.setColor(textColor);
            Rectangle2D bounds = textLayout.getBounds();
            // center the text inside the box
            textLayout.draw(gfx, (float) (box.x + (box.width - bounds.getWidth()) / 2D), (float) (box.y - bounds.getY() + (box.height - bounds.getHeight()) / 2D));
        }
    }

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color backgroundColor) {
        background = backgroundColor;
    }
}
