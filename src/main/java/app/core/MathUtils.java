package app.core;

/** Rounding as Kotlin's math does it. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The nearest int, halves rounded up (Math.round); throws for NaN, as Kotlin's roundToInt does. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
