package app.core;

import android.content.Context;

/**
 * The list of installed apps, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class AppRepository {
    public final Context context;

    public AppRepository(Context context) {
        this.context = context;
    }
}
