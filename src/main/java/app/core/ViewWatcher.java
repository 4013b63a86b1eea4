package app.core;

/** Passes the views actions are made on to its listener. */
public final class ViewWatcher {
    public final ViewListener listener;

    public ViewWatcher(ViewListener listener) {
        this.listener = listener;
    }

    /** Hears of a view an action was made on. */
    public interface ViewListener {
        void onView(android.view.View view);
    }
}
