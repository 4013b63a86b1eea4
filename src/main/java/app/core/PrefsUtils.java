package app.core;

import android.content.SharedPreferences;

/**
 * Single writes to shared preferences, applied in the background.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
