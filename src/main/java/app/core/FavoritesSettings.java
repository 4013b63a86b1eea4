package app.core;

import android.content.SharedPreferences;

/** The favourites' settings, kept in the launcher's preferences. */
public final class FavoritesSettings {
    /** The space above the favourites ({@link TopPadding}'s percentage), as SuspendingTask 18 reads it. */
    public static final String KEY_TOP_PADDING = "dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE";

    public final SharedPreferences prefs;

    public FavoritesSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
