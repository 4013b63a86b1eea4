package app.core;

import java.util.List;

/** Reads calendar events through the calendar reader ({@link EventQueryFactory}). */
public final class EventSourceImpl implements CalendarEventSource {
    public final EventQueryFactory reader;

    public EventSourceImpl(EventQueryFactory reader) {
        this.reader = reader;
    }

    /** The events the query asks for, soonest first; none without the calendar permission. */
    public List<EventQueryFactory.Event> load(EventQuery query) {
        return reader.query(query.from, query.to, query.limit);
    }
}
