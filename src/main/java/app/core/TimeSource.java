package app.core;

/**
 * The times a {@link TimeWindow} is built from: a base time, an end time, and whether the window
 * reaches back 6 hours (otherwise 12).
 */
public class TimeSource {
    public final long baseMillis;
    public final long endMillis;
    public final boolean useSixHours;

    public TimeSource(long baseMillis, long endMillis, boolean useSixHours) {
        this.baseMillis = baseMillis;
        this.endMillis = endMillis;
        this.useSixHours = useSixHours;
    }
}
