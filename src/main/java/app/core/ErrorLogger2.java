package app.core;

import com.google.common.base.Strings;

/** Helpers for error and log messages. */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    /** Fills each %s of the template with the next argument (Guava's lenient format). */
    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** Logs a failure that was caught and handled. */
    public static void log(Throwable error) {
        android.util.Log.e("Launcher", "Handled failure", error);
    }

    /**
     * A packed integer size (Compose's IntSize: width in the high 32 bits, height in the low 32)
     * as a packed float size (Compose's Size).
     */
    public static long toLong(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * The changed flags to re-run a composable with from its restart scope (Compose's
     * updateChangedFlags): argument states the caller knew are kept as uncertain or static.
     */
    public static int adjustFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same as adjustFlags, for flags with the force bit already merged in. */
    public static int mergeFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** {@link #adjustFlags} as the screener's restart and content lambdas call it. */
    public static int keyOf(int flags) {
        return adjustFlags(flags);
    }
}
