package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens web pages (help articles, terms) from dialogs and settings.
 */
public final class AnimatorAwaiter {
    private AnimatorAwaiter() {
    }

    /**
     * Shows {@code url} in the app that handles web links. A context that is not an activity
     * starts it in a new task. Without such an app nothing opens and the failure is logged.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AnimatorAwaiter", "No app can open " + url, e);
        }
    }
}
