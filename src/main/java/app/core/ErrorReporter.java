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

    /**
     * Reports through a default reporter: the form Kotlin callers use ({@code
     * ErrorReporter.report(e)}). Added by helper onb2.
     */
    public static void report(Exception error) {
        Log.e(TAG, "Non-fatal error", error);
    }

    /**
     * Reports a failed check the caller recovers from: logged as an IllegalArgumentException, not
     * thrown, so the caller goes on with its fallback. Added by helper ana.
     */
    public static void fail(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    /** Reports error with message (e.g. a diagnostics summary). */
    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
