package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/** Starts activities from views of the launcher. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Starts {@code intent} as a new task, growing out of {@code view}; says so when no app can open it. */
    public static void startActivity(Intent intent, Context context, View view) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, view != null ? ActivityOptionsHelper.makeBundle(view, context) : null);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** The options as the Bundle start calls take. */
    /** The same as {@link #startActivity}. */
    public static void launch(Intent intent, Context context, View view) {
        startActivity(intent, context, view);
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }
}
