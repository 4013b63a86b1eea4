/*
 * Stores one boolean under a caller-given key in the caller's preferences, through a static method
 * only.
 */
package app.core;

import android.content.SharedPreferences;

/** Writes single preferences. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void setBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply changes memory at once and writes disk later, reporting no failure.
        preferences.edit().putBoolean(key, value).apply();
    }
}
