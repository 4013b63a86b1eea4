package app.core;

import android.content.Context;

import android.util.Log;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Reports errors the launcher recovers from: they are logged rather than thrown, so the caller
 * keeps running.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    /** Shows the errors a screen reports to the user (an {@link ErrorCallback}); null where none is shown. */
    public Object callback;

    public void report(Throwable error) {
        Log.e(TAG, "Non-fatal error", error);
    }

    /** Reports through the given reporter, the form Java callers of the Kotlin extension use. */
    public static void report(ErrorReporter reporter, Throwable error) {
        reporter.report(error);
    }

    /** Reports a failure described by text (e.g. the entry that could not be opened), through the reporter. */
    public static void report(ErrorReporter reporter, CharSequence text) {
        reporter.report(new IllegalStateException(String.valueOf(text)));
    }

    /**
     * Reports through a default reporter: the form Kotlin callers use ({@code
     * ErrorReporter.report(e)}).
     */
    public static void report(Exception error) {
        Log.e(TAG, "Non-fatal error", error);
    }

    /** Reports a problem the caller recovers from, described by message. */
    public static void report(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    /**
     * Reports an error of a request made from context (e.g. a failed server call) through the
     * graph's reporter, which shows a failed server call to the user (ErrorCallback).
     */
    public static void report(Context context, Exception error) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        ErrorReporter reporter = koin == null ? null : (ErrorReporter) koin.getScopeRegistry().getRootScope().getOrNull(ServiceLocator.keyOf(ErrorReporter.class), null, null);
        if (reporter != null) {
            reporter.report((Throwable) error);
        } else {
            Log.e(TAG, "Non-fatal error", error);
        }
    }

    /**
     * Reports a failed check the caller recovers from: logged as an IllegalArgumentException, not
     * thrown, so the caller goes on with its fallback.
     */
    public static void fail(String message) {
        Log.e(TAG, message, new IllegalArgumentException(message));
    }

    /** Reports error with message (e.g. a diagnostics summary). */
    public static void report(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
