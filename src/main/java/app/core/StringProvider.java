package app.core;

import android.content.Context;

/**
 * The launcher's string provider, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class StringProvider {
    public final Context context;

    public StringProvider(Context context) {
        this.context = context;
    }
}
