package app.core;

/** The event that a range was picked: from {@link #start} to {@link #end}. */
public final class RangeEvent {
    public final long start;
    public final long end;

    public RangeEvent(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
