package app.core;

import android.content.Context;

/**
 * Continues the launcher's initialization after the application starts, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class InitContinuation implements StartupTask {
    public final Context context;

    public InitContinuation(Context context) {
        this.context = context;
    }
}
