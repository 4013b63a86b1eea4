package app.core;

import android.content.SharedPreferences;

/** The favourites' settings, kept in the launcher's preferences. */
public final class FavoritesSettings {
    public final SharedPreferences prefs;

    public FavoritesSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
