package app.core;

/**
 * A player event as it is queued for the session's listeners.
 */
public final class EventPayload {
    public final PlaybackEvent event;

    public EventPayload(PlaybackEvent event) {
        this.event = event;
    }
}
