package app.core;

import android.content.Context;

/**
 * The launcher's search settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class SearchSettings {
    public final Context context;

    public SearchSettings(Context context) {
        this.context = context;
    }
}
