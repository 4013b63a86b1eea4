package app.core;

import android.content.Context;

/**
 * The launcher's billing client wrapper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class BillingClientWrapper {
    public final Context context;

    public BillingClientWrapper(Context context) {
        this.context = context;
    }
}
