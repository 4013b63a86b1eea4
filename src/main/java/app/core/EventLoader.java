package app.core;

/** Loads the calendar events the at-a-glance line shows (ThemeFileReader's default case), from {@link #source}. */
public final class EventLoader {
    public final CalendarEventSource source;

    public EventLoader(CalendarEventSource source) {
        this.source = source;
    }
}
