package app.core;

/** Where calendar events are read from ({@link EventSourceImpl}). */
public interface CalendarEventSource {
}
