package app.core;

import android.util.Log;

/**
 * Reports problems that callers recover from (logged, not thrown); throwing checks are in
 * {@link Failures2}.
 */
public final class CoroutineErrors {
    private static final String TAG = "Launcher";

    private CoroutineErrors() {
    }

    /** Logs the message as an error; the caller goes on with its fallback. */
    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Throws IllegalStateException with the value put between prefix and suffix. */
    public static void failWithValue(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
