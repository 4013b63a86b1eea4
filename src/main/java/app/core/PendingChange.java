package app.core;

/**
 * The objects that changed since a listener was last told, and that listener.
 */
public final class PendingChange {
    public final HashSetBuffer changedSet = new HashSetBuffer();
    public final ChangeListener listener;

    public PendingChange(ChangeListener listener) {
        this.listener = listener;
    }
}
