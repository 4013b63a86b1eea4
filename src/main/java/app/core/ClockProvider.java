package app.core;

import android.content.Context;

/**
 * Provides the current time to the clock widgets, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class ClockProvider {
    public final Context context;

    public ClockProvider(Context context) {
        this.context = context;
    }
}
