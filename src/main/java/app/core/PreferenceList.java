package app.core;

import android.content.SharedPreferences;

import java.util.List;

/**
 * The entries' values, in entry order, together with the preferences they are stored in.
 */
public final class PreferenceList {
    public final SharedPreferences prefs;
    public final List<?> values;

    public PreferenceList(SharedPreferences prefs, List<?> values) {
        this.prefs = prefs;
        this.values = values;
    }
}
