package app.core;

import android.content.SharedPreferences;

/** Writes setting changes ({@link SettingChange}) into the settings' preferences (ThemeFileReader 14). */
public final class SettingsWriter {
    public final SharedPreferences store;

    public SettingsWriter(SharedPreferences store) {
        this.store = store;
    }
}
