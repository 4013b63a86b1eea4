package app.core;

import android.content.Context;

/**
 * The launcher's settings repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context. It is the settings' source of the user's Pro
 * status: the app module binds it as the {@link SettingsSource} too (ActionDispatcher4 21).
 */
public final class SettingsRepository extends SettingsSource {
    public final Context context;

    public SettingsRepository(Context context) {
        this.context = context;
    }
}
