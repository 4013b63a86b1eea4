package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands queued player events to a session's listeners ({@link PlayerListener}s).
 */
public final class PlayerEventQueue {
    private final List<Object> listeners;

    public PlayerEventQueue(List<Object> listeners) {
        this.listeners = listeners;
    }

    /** Sends the payload's event, under its message kind what, to every listener. */
    public void send(int what, EventPayload payload) {
        for (Object listener : new ArrayList<>(listeners)) {
            ((PlayerListener) listener).onEvent(payload.event);
        }
    }
}
