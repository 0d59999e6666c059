package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {

    ZoomComboListener(ZoomPanel viewer) {
        this.owner = viewer;
    }

    /**
     * The first two entries are presets. Any other entry is read as a percentage, so "125 %" sets
     * zoom 1250. Unparsable text resets the box to the current zoom, and 1250 shows as "125.0%".
     */
    public void actionPerformed(ActionEvent actionevent) {
        if (ZoomPanel.getZoomBox(owner).getSelectedIndex() == 0) {
            owner.applyFirstPreset();
            return;
        }
        if (ZoomPanel.getZoomBox(owner).getSelectedIndex() == 1) {
            owner.applySecondPreset();
            return;
        }
        String s = ZoomPanel.getZoomBox(owner).getSelectedItem().toString().trim();
        if (s.indexOf('%') > 0)
            s = s.substring(0, s.indexOf('%')).trim();
        // entries are percentages, the zoom model counts tenths of a percent
        try {
            double d = Double.parseDouble(s);
            ZoomPanel.getZoomModel(owner).setZoom((int) (d * 10D));
        } catch (Exception _ex) {
            int i = ZoomPanel.getZoomModel(owner).getZoom();
            s = i / 10 + "." + i % 10 + "%";
            ZoomPanel.getZoomBox(owner).setSelectedItem(s);
        }
    }

    private final ZoomPanel owner;
}
