package app.core;

/** Which calendar events to read: those between {@code from} and {@code to} (epoch ms), at most {@code limit}. */
public final class EventQuery {
    public final long from;
    public final long to;
    public final int limit;

    public EventQuery(long from, long to, int limit) {
        this.from = from;
        this.to = to;
        this.limit = limit;
    }
}
