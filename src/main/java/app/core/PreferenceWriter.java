package app.core;

import android.content.SharedPreferences;

/** Small writes to shared preferences, applied asynchronously. */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
