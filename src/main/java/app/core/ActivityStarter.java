package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts screens and other apps from a screen without crashing when nothing can handle them. An
 * instance starts the intents it is handed from its context.
 */
public final class ActivityStarter {
    public final Context context;

    public ActivityStarter(Context context) {
        this.context = context;
    }

    /** Starts the intent (input) with the activity options, if any ({@link ActivityOptionsSource}). */
    public void execute(Object input, Object options) {
        try {
            context.startActivity((Intent) input, options instanceof ActivityOptionsSource ? ((ActivityOptionsSource) options).toBundle() : null);
        } catch (ActivityNotFoundException e) {
            // Nothing can handle the intent; leave the screen as it is.
        }
    }

    /**
     * Starts {@code intent} from {@code context}, growing out of {@code view} when there is one
     * ({@link ConsentSource#importTheme}).
     */
    public static void start(Intent intent, Context context, View view) {
        ConsentSource.importTheme(intent, context, view);
    }
}
