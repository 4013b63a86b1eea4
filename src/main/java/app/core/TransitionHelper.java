package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Starts activities with their transition (the same as {@link ActivityLauncher}). */
public final class TransitionHelper {
    private TransitionHelper() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return ActivityLauncher.toBundle(options);
    }

    /** Starts the intent from the context, growing out of the view when there is one. */
    public static void startIntent(Intent intent, Context context, View view) {
        ActivityLauncher.startActivity(intent, context, view);
    }
}
