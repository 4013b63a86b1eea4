package app.core;

import android.content.Context;

/**
 * Runs commands that need root access (e.g. locking the screen), bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class RootAccessManager implements RootAccess {
    public final Context context;

    public RootAccessManager(Context context) {
        this.context = context;
    }
}
