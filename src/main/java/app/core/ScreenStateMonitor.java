package app.core;

import android.content.Context;

/**
 * Watches whether the screen is on, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class ScreenStateMonitor implements ScreenStateSource {
    public final Context context;

    public ScreenStateMonitor(Context context) {
        this.context = context;
    }
}
