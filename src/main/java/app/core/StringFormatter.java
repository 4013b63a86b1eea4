package app.core;

import kotlin.math.MathKt;

/** Number and text formatting helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Rounds to the nearest int, halves away from zero (Kotlin's roundToInt). */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
