package app.core;

/** Durations as one long, in nanoseconds. */
public final class Durations {
    private Durations() {
    }

    /** value units as a duration in nanoseconds. */
    public static long toDuration(long value, DurationUnitKind unit) {
        return unit.timeUnit.toNanos(value);
    }
}
