package app.core;

import android.content.Context;

/**
 * Handles the home screen gestures, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class GestureController {
    public final Context context;

    public GestureController(Context context) {
        this.context = context;
    }
}
