package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the settings screens are built with: the application context, the launcher's preferences
 * and the source of the user's Pro status.
 */
public final class PrefsContext {
    public final Context context;
    public final SharedPreferences prefs;
    public final SettingsHost settingsSource;

    public PrefsContext(Context context, SharedPreferences prefs, SettingsHost settingsSource) {
        this.context = context;
        this.prefs = prefs;
        this.settingsSource = settingsSource;
    }
}
