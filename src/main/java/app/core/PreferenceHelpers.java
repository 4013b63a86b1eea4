/*
 * Writes one boolean with apply(), which updates memory at once and saves it to storage in the
 * background.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Small SharedPreferences writes (applied asynchronously).
 */
public final class PreferenceHelpers {
    private PreferenceHelpers() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
