package app.core;

import android.content.Context;

/**
 * Controls the media session shown by the launcher, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class MediaController {
    public final Context context;

    public MediaController(Context context) {
        this.context = context;
    }
}
