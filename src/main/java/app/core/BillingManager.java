package app.core;

import android.content.Context;

/**
 * The launcher's in-app purchase manager, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class BillingManager {
    public final Context context;

    public BillingManager(Context context) {
        this.context = context;
    }
}
