package app.core;

import android.content.Context;

/**
 * The launcher's contact search provider, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class ContactSearchProvider {
    public final Context context;

    public ContactSearchProvider(Context context) {
        this.context = context;
    }
}
