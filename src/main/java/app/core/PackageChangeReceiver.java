package app.core;

import android.content.Context;

/**
 * The launcher's package change receiver, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class PackageChangeReceiver {
    public final Context context;

    public PackageChangeReceiver(Context context) {
        this.context = context;
    }
}
