package app.core;

/**
 * Told when the launcher's update state changes.
 */
public interface UpdatesListener {
    /** The available updates changed. */
    void onUpdatesChanged();

    /** The launcher's version changed; the flags tell how. */
    void onVersionChanged(boolean first, boolean second);
}
