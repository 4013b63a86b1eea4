package app.core;

import android.content.SharedPreferences;

/** Preference holders over the shared preferences. */
public final class PreferenceFactory {
    private PreferenceFactory() {
    }

    /** The font file at the uri mapped into memory, or null when it can't be opened. */
    public static java.nio.MappedByteBuffer mapBuffer(android.content.Context context, android.net.Uri uri) {
        return (java.nio.MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(context, null, uri);
    }

    /** A boolean preference under key, defaultValue when never set. */
    public static BooleanPreference booleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
        return new BooleanPreference(prefs, key, String.valueOf(defaultValue), 0);
    }

    /** A boolean preference under key, defaultValue when never set (as {@link #booleanPreference}). */
    public static BooleanPreference create(SharedPreferences prefs, String key, boolean defaultValue) {
        return booleanPreference(prefs, key, defaultValue);
    }
}
