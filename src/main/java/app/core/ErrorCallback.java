package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * Hears the errors a screen recovers from and reports them (also bound as the
 * {@link ErrorReporter}): an error under a dialog's title, or an error from a source such as a
 * weather provider. They are logged, not thrown; a failed request to the launcher's server is
 * shown to the user in the network error dialog (DialogAction2 1) over the launcher screen in
 * front, through {@link #dialogs}.
 */
public class ErrorCallback extends ErrorReporter {
    private static final String TAG = "ErrorCallback";

    public final Context context;
    public final DialogManager dialogs;

    public ErrorCallback(Context context, DialogManager dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    /** Logs the error; one that a request to the server failed with (its cause too) is shown. */
    @Override
    public void report(Throwable error) {
        super.report(error);
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof ServerConnectionException || cause instanceof HttpException) {
                show(null);
                return;
            }
        }
    }

    /** The error shown under title (null: a generic one). */
    public void report(String title, Exception error) {
        Log.w(TAG, title, error);
        show(title);
    }

    /**
     * The network error dialog: without a network, the no-connection form (its button opens the
     * network settings); else the server-unreachable form. Shown from the main thread.
     */
    private void show(String title) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        boolean online = connectivity != null && connectivity.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> dialogs.show(new BuilderDialogContent() {
            @Override
            public void fill(DialogBuilder builder) {
                new DialogAction2(online, title, ErrorCallback.this).invoke(builder);
            }
        }));
    }

    /** The error source ran into. */
    public void onError(String source, Throwable error) {
        Log.w(TAG, source, error);
    }
}
