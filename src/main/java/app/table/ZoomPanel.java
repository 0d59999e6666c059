/*
 * Shows an editable combo box of zoom choices whose actions go to a ZoomComboListener, and offers
 * a fit preset and a 100% preset that write the zoom, in tenths of a percent, to the shared
 * ZoomModel.
 */
package app.table;

import app.geom.Size;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * An editable box of zoom presets and percentages.
 */
public class ZoomPanel extends JPanel {

    public ZoomPanel(ZoomModel model) {
        this.model = model;
        zoomBox = new JComboBox(new String[]{"Fit", "100%", "50%", "150%", "200%"});
        zoomBox.setEditable(true);
        zoomBox.addActionListener(new ZoomComboListener(this));
        add(zoomBox);
    }

    static JComboBox getZoomBox(ZoomPanel panel) {
        return panel.zoomBox;
    }

    static ZoomModel getZoomModel(ZoomPanel panel) {
        return panel.model;
    }

    /**
     * Fits the content size into the view size.
     */
    void applyFirstPreset() {
        Size content = model.getContentSize();
        Size view = model.getViewSize();
        // The smaller ratio keeps both sides inside the view; content 200x100 in a 100x100 view
        // gives min(0.5, 1.0) = 0.5, stored as 500.
        double scale = Math.min(view.getWidth() / content.getWidth(), view.getHeight() / content.getHeight());
        model.setZoom((int) (scale * 1000));
    }

    /**
     * Sets 100%.
     */
    void applySecondPreset() {
        model.setZoom(1000);
    }

    private final ZoomModel model;
    private final JComboBox zoomBox;
}
