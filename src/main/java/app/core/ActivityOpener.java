package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/** Starts activities from a view, growing out of it. */
public final class ActivityOpener {
    private ActivityOpener() {
    }

    /** Starts the intent with a scale-up animation from the view; a missing activity shows a toast. */
    public static void start(Intent intent, Context context, View view) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options = view == null ? null
                : toBundle(ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()));
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }
}
