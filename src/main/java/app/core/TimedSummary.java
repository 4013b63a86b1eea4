package app.core;

/**
 * The running summary of all {@link TimedEvent}s of one name: earliest start, latest end and the
 * summed duration.
 */
public final class TimedSummary {
    public final String name;
    public long start;
    public long end;
    public long total;

    public TimedSummary(String name, long start, long end, long total) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.total = total;
    }

    @Override
    public String toString() {
        return "TimedSummary(name=" + name + ", start=" + start + ", end=" + end + ", total=" + total + ")";
    }
}
