package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Starts screens and other apps from a screen without crashing when nothing can handle them. */
public final class ActivityStarter {
    /**
     * Starts {@code intent} from {@code context}, growing out of {@code view} when there is one
     * ({@link ConsentSource#importTheme}).
     */
    public static void start(Intent intent, Context context, View view) {
        ConsentSource.importTheme(intent, context, view);
    }
}
