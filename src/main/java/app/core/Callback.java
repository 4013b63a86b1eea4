package app.core;

/**
 * Told about playback sessions (Media3's PlaybackSessionManager.Listener). A listener that has no
 * use for an event leaves it as is.
 */
public interface Callback {
    /** The session with this key became the active one; request is when. */
    default void onActivated(Request request, String key) {
    }

    /** A result was delivered (BackgroundTask 6 delivers an empty one, null). */
    default void onResult(Object result) {
    }

    /**
     * As a one-argument function (a chart's draw block or label placement): the result for arg.
     * Implementers write invoke or draw; each passes on to the other.
     */
    default Object invoke(Object arg) {
        return draw(arg);
    }

    /** As a consumer (an icon picker's selection callback): hears value ({@link #invoke}). */
    default void accept(Object value) {
        invoke(value);
    }

    /** Draws on arg (a {@link ChartCanvas}): {@link #invoke}. */
    default Object draw(Object arg) {
        return invoke(arg);
    }
}
