package app.core;

import android.content.Context;

/**
 * Locks the screen on the user's request, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class LockScreenController {
    public final Context context;

    public LockScreenController(Context context) {
        this.context = context;
    }
}
