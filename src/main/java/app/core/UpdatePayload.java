package app.core;

/**
 * An update passed along a relay: its value.
 */
public final class UpdatePayload {
    public final Object value;

    public UpdatePayload(Object value) {
        this.value = value;
    }
}
