package app.core;

import android.content.Context;

/**
 * The launcher's settings repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class SettingsRepository {
    public final Context context;

    public SettingsRepository(Context context) {
        this.context = context;
    }
}
