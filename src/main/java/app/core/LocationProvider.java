package app.core;

import android.content.Context;

/**
 * The launcher's location provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class LocationProvider {
    public final Context context;

    public LocationProvider(Context context) {
        this.context = context;
    }
}
