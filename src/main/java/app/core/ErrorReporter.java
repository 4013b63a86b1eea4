package app.core;

import android.util.Log;

/**
 * Reports errors the launcher recovers from: they are logged rather than thrown, so the caller
 * keeps running.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public void report(Throwable error) {
        Log.e(TAG, "Non-fatal error", error);
    }

    /** Reports through the given reporter, the form Java callers of the Kotlin extension use. */
    public static void report(ErrorReporter reporter, Throwable error) {
        reporter.report(error);
    }
}
