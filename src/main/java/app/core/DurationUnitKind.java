/*
 * Pairs each unit with its java.util.concurrent TimeUnit, which Durations.toDuration uses to turn
 * a count of that unit into nanoseconds.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/** The units durations are given in. */
public enum DurationUnitKind {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit timeUnit;

    DurationUnitKind(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
