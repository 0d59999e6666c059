/*
 * Keeps a text, its colour and a box, and builds a TextLayout in one shared 12-point plain Dialog
 * font; setText changes only the field, so updateLayout must run afterwards before textLayout
 * matches the new text.
 */
package app.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A text in a box.
 */
public abstract class TextBox {

    String text;
    Color textColor = Color.black;
    final Rectangle2D.Double box = new Rectangle2D.Double();
    TextLayout textLayout;

    /**
     * No text or an empty text has no layout.
     */
    void updateLayout() {
        if (text == null || text.length() == 0) {
            textLayout = null;
        } else {
            // A null transform means identity, and both flags turn on antialiasing and fractional
            // metrics, so the layout does not depend on any screen.
            textLayout = new TextLayout(text, FONT, new FontRenderContext(null, true, true));
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(Color color) {
        textColor = color;
    }

    public void setBounds(double x, double y, double width, double height) {
        box.setRect(x, y, width, height);
    }

    private static final Font FONT = new Font(Font.DIALOG, Font.PLAIN, 12);
}
