package app.core;

import android.content.Context;

import kotlin.math.MathKt;

/** Number and text formatting helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** Rounds to the nearest int, halves away from zero (Kotlin's roundToInt). */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** The string resource formatted with styled arguments ({@link TextFormatter}). */
    public static CharSequence formatArgs(Context context, int formatRes, FormatArg[] args) {
        return TextFormatter.format(context, formatRes, (Object[]) args);
    }

    /** The string resource formatted with styled arguments ({@link TextFormatter}). */
    public static CharSequence formatString(Context context, int formatRes, FormatArg... args) {
        return TextFormatter.format(context, formatRes, (Object[]) args);
    }

    /**
     * A path through the settings screens from the texts of three string resources, e.g.
     * "Settings › Themes › Predefined themes".
     */
    public static CharSequence format(Context context, int firstRes, int secondRes, int thirdRes) {
        return context.getText(firstRes) + " \u203A " + context.getText(secondRes) + " \u203A " + context.getText(thirdRes);
    }

    /** The string resource formatted with arguments, each kept with its own spans ({@link TextFormatter}). */
    public static CharSequence formatWithArgs(Context context, int formatRes, Object[] args) {
        return TextFormatter.format(context, formatRes, args);
    }

    /** value as a length in dp (Compose's Dp, a float). */
    public static float format(float value) {
        return value;
    }
}
