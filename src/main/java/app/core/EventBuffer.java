package app.core;

import java.util.ArrayList;
import java.util.List;

/** The events seen so far, kept in order so they can be read again later. */
public final class EventBuffer {
    public final List<Object> events = new ArrayList<>();

    public synchronized void add(Object event) {
        events.add(event);
    }
}
