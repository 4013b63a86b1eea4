package app.core;

/**
 * The paywall's purchase controller as its highlight panels see it: whether it is enabled, and a
 * refresh that redraws its panels for the current state.
 */
public abstract class ViewHost {
    public boolean enabled = true;

    public abstract void refresh();

    /** The handle the controller acts for: the product or offer a highlighted panel stands for. */
    public Object handle;

    /** Makes the controller act for handle and redraws it. */
    public void initHandle(Object handle) {
        this.handle = handle;
        refresh();
    }
}
