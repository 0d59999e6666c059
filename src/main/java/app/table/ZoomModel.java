package app.table;

import app.geom.Size;

/**
 * The zoom in tenths of a percent (1000 is 100%), and the sizes a fit works from.
 */
public class ZoomModel {

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public Size getContentSize() {
        return contentSize;
    }

    public void setContentSize(Size size) {
        contentSize = size;
    }

    public Size getViewSize() {
        return viewSize;
    }

    public void setViewSize(Size size) {
        viewSize = size;
    }

    private int zoom = 1000;
    private Size contentSize = new Size(1.0, 1.0);
    private Size viewSize = new Size(1.0, 1.0);
}
