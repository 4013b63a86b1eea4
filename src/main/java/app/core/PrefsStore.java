package app.core;

/**
 * The launcher's prefs store, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class PrefsStore {
    /** What a long press on an entry this store backs does; set by the screen showing the entry. */
    public Runnable action;

    /** Runs {@link #action}, when one is set. */
    public void onAction() {
        if (action != null) {
            action.run();
        }
    }
}
