package app.core;

/**
 * A label as read, before control characters are dropped (TaskDispatcher 21).
 */
public final class RawLabel {
    public final String text;

    public RawLabel(String text) {
        this.text = text;
    }
}
