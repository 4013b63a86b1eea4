package app.core;

import kotlin.time.DurationUnit;

/**
 * Durations for Java code, where a kotlin.time.Duration travels as its raw long.
 */
public final class DurationMath {
    private DurationMath() {
    }

    /** value in unit as a Duration ({@link Delay#ofInt}). */
    public static long toDuration(int value, DurationUnit unit) {
        return Delay.ofInt(value, unit);
    }
}
