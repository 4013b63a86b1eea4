package app.core;

import android.content.SharedPreferences;

/**
 * One optional text value in the shared preferences, under a fixed key: {@link #get} reads it
 * (the default when it was never set), {@link #set} stores it and null removes it.
 */
public final class BooleanPreference {
    public final SharedPreferences prefs;
    public final String key;
    public final String defaultValue;

    /** mask is the defaults mask of the options the caller left out. */
    public BooleanPreference(SharedPreferences prefs, String key, String defaultValue, int mask) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return prefs.getString(key, defaultValue);
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /** The value read as a boolean preference; the default text ("true"/"false") when never set. */
    public Boolean getValue() {
        return prefs.getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    /** Stores the value as a boolean preference; null removes it (as {@link #set} does). */
    public void setValue(Boolean value) {
        if (value == null) {
            set(null);
            return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
