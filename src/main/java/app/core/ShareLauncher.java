package app.core;

import android.content.Intent;
import android.view.View;

/** Starts the activity of an intent from a launcher screen (see {@link ConsentSource#importTheme}). */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    /** Starts intent from activity, growing out of view when one is given. */
    public static void launchIntent(Intent intent, BaseLauncherActivity activity, View view) {
        ConsentSource.importTheme(intent, activity, view);
    }
}
