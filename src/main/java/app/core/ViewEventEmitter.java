package app.core;

/** Stores the icons chosen for items in {@link #database} and reports each change on {@link #events}. */
public final class ViewEventEmitter {
    public final IconDatabase database;
    public final EventChannel events = new EventChannel();

    public ViewEventEmitter(IconDatabase database) {
        this.database = database;
    }
}
