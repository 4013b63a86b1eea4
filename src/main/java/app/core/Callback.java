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
}
