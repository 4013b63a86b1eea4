package app.core;

import android.util.Log;

/**
 * Hears the errors a screen recovers from and reports them (also bound as the
 * {@link ErrorReporter}): an error under a dialog's title, or an error from a source such as a
 * weather provider. They are logged, not thrown.
 */
public class ErrorCallback extends ErrorReporter {
    private static final String TAG = "ErrorCallback";

    /** The error shown under title. */
    public void report(String title, Exception error) {
        Log.w(TAG, title, error);
    }

    /** The error source ran into. */
    public void onError(String source, Exception error) {
        Log.w(TAG, source, error);
    }
}
