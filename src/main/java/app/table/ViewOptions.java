package app.table;

/**
 * With wrapping on, the view's jobs run on the Swing event thread.
 */
public class ViewOptions {

    public boolean isWrapping() {
        return wrapping;
    }

    public void setWrapping(boolean wrapping) {
        this.wrapping = wrapping;
    }

    private boolean wrapping;
}
