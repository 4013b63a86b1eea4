package app.core;

import android.content.Context;

/**
 * The launcher's resource provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
