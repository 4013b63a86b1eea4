package app.core;

import android.content.Context;

/**
 * The launcher's subscription repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class SubscriptionRepository {
    public final Context context;

    public SubscriptionRepository(Context context) {
        this.context = context;
    }
}
