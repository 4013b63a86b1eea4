package app.core;

/**
 * A toggle's state as its view is updated with it.
 */
public final class ToggleEntry {
    public final boolean value;

    public ToggleEntry(boolean value) {
        this.value = value;
    }
}
