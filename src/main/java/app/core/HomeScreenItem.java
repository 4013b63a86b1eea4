package app.core;

/**
 * An item of the home screen list ("hsi": the media player, notifications, settings entries): its
 * row's view type, and how it binds to and leaves its row's holder. Items are ordered by
 * {@link Comparable}.
 */
public abstract class HomeScreenItem implements Comparable<Object> {
    public final int viewType;

    protected HomeScreenItem(int viewType) {
        this.viewType = viewType;
    }

    /** Shows the item in its row's holder. */
    public abstract void bind(AppScope holder);

    /** The row no longer shows the item. */
    public void onUnbind() {
    }
}
