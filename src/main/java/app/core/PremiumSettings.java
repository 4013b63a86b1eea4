package app.core;

import android.content.Context;

/**
 * The launcher's premium settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class PremiumSettings {
    public final Context context;

    public PremiumSettings(Context context) {
        this.context = context;
    }
}
