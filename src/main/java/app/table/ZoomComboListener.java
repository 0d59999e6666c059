/*
 * Applies the zoom combo box selection to the ZoomPanel's zoom model. The first two entries start
 * presets. Other entries are read as percentages, with an optional trailing percent sign, and
 * stored in tenths of a percent. Text that cannot be parsed resets the box to the current zoom.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {

    ZoomComboListener(ZoomPanel viewer) {
        this.owner = viewer;
    }

    public void actionPerformed(ActionEvent event) {
        // Indices 0 and 1 are fixed preset entries; each applies its preset and stops.
        if (ZoomPanel.getZoomBox(owner).getSelectedIndex() == 0) {
            owner.applyFirstPreset();
            return;
        }
        if (ZoomPanel.getZoomBox(owner).getSelectedIndex() == 1) {
            owner.applySecondPreset();
            return;
        }
        String entry = ZoomPanel.getZoomBox(owner).getSelectedItem().toString().trim();
        // Strips "%" and what follows only when it is not the first character; an entry that
        // starts with "%" fails to parse and falls through to the reset.
        if (entry.indexOf('%') > 0)
            entry = entry.substring(0, entry.indexOf('%')).trim();
        // entries are percentages, the zoom model counts tenths of a percent
        try {
            double percent = Double.parseDouble(entry);
            // For example, "150 %" becomes "150", parses to 150.0 and is stored as 1500. The cast
            // drops any fraction below a tenth.
            ZoomPanel.getZoomModel(owner).setZoom((int) (percent * 10D));
        } catch (Exception e) {
            int zoom = ZoomPanel.getZoomModel(owner).getZoom();
            // Rebuilds the text from tenths, so a zoom of 1234 shows as "123.4%", putting the box
            // back to a value the model holds.
            entry = zoom / 10 + "." + zoom % 10 + "%";
            ZoomPanel.getZoomBox(owner).setSelectedItem(entry);
        }
    }

    private final ZoomPanel owner;
}
