package app.core;

/**
 * Hears a playback event request (when it happened, see {@link Request}) with its value.
 */
public interface RequestListener {
    void handle(Request request, Object value);
}
