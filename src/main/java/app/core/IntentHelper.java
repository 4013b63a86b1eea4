package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens links. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** Opens the link in the app that shows it (the browser for a web page); nothing when there is none. */
    public static void open(Context context, String link) {
        ContextUtils.INSTANCE.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), context, null);
    }
}
