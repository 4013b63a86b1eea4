package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import dralalio.launcher.R;

/** Opens the user's mail app from a context (e.g. to read a sign-in mail). */
public final class MailContext {
    public final Context context;

    public MailContext(Context context) {
        this.context = context;
    }

    /** Starts intent (a mail app); says so when no app can take it. */
    public void open(Intent intent) {
        if (!ContextUtils.INSTANCE.startActivitySafely(intent, context, null)) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
