package app.core;

/**
 * The launcher's settings store, one of the types the dependency graph hands out.
 */
public class SettingsStore {
    /** Whether icons get the launcher's icon shape. */
    public boolean iconShapeEnabled = true;

    /** Whether icons get the launcher's icon shape. */
    public boolean isOptionEnabled() {
        return iconShapeEnabled;
    }
}
