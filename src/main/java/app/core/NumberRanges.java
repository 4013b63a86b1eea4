/*
 * Clamps a long into an inclusive range, e.g. clamp(15, 0, 10) is 10.
 */
package app.core;

/** Keeps numbers within ranges. */
public final class NumberRanges {
    private NumberRanges() {
    }

    public static long clamp(long value, long minimum, long maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }
}
