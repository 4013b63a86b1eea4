package app.core;

import android.content.Context;

/**
 * The launcher's feature flag settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class FeatureFlagSettings {
    public final Context context;

    public FeatureFlagSettings(Context context) {
        this.context = context;
    }
}
