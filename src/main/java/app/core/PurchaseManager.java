package app.core;

import android.content.Context;

/**
 * The launcher's purchase manager, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class PurchaseManager {
    public final Context context;

    public PurchaseManager(Context context) {
        this.context = context;
    }
}
