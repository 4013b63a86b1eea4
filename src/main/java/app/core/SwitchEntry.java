package app.core;

/**
 * A switch's state as its view is updated with it.
 */
public final class SwitchEntry {
    public final boolean value;

    public SwitchEntry(boolean value) {
        this.value = value;
    }
}
