package app.core;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;

/** Shows that the launcher's server could not be reached. */
public final class ServerErrors {
    private ServerErrors() {
    }

    /** A short message on {@code host} that the request failed; the error is kept in the log. */
    public static void show(Context host, ServerConnectionException error) {
        ErrorReporter.report(error);
        Toast.makeText(host, R.string.server_connection_error, Toast.LENGTH_LONG).show();
    }
}
