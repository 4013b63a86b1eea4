package app.core;

/** One timed occurrence of a named event, from start to end (milliseconds). */
public final class TimedEvent {
    public final String name;
    public final long start;
    public final long end;

    public TimedEvent(String name, long start, long end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
