package app.core;

/** Range helpers. */
public final class RangeUtil {
    private RangeUtil() {
    }

    /** value held to the range min to max. */
    public static int clampValue(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
