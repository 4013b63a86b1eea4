package app.core;

import android.content.SharedPreferences;

import java.util.Collection;

/**
 * Every preference key the entries use, together with the preferences they are stored in.
 */
public final class PreferenceSet {
    public final SharedPreferences prefs;
    public final Collection<?> keys;

    public PreferenceSet(SharedPreferences prefs, Collection<?> keys) {
        this.prefs = prefs;
        this.keys = keys;
    }
}
