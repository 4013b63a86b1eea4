package app.core;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Shared preferences being moved into the DataStore preferences: {@link #prefs} to read from and
 * the keys to take ({@link #keys}, null for all). {@link MenuActionHandler} case 16 merges them.
 */
public final class PrefsSnapshot {
    public final SharedPreferences prefs;
    public final Set<String> keys;

    public PrefsSnapshot(SharedPreferences prefs, Set<String> keys) {
        this.prefs = prefs;
        this.keys = keys;
    }
}
