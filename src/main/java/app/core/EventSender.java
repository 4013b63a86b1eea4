package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends playback analytics events to its listeners: each event goes out under a token (the
 * number of the event, from {@link #nextToken}) and an event id, and the event is applied to
 * every listener.
 */
public final class EventSender {
    public final List<Object> listeners = new ArrayList<>();
    private int lastToken;

    public int nextToken() {
        return ++lastToken;
    }

    public void request(int token, int eventId, Action event) {
        for (Object listener : new ArrayList<>(listeners)) {
            event.invoke(listener);
        }
    }
}
