package app.core;

import android.content.SharedPreferences;

/** The fixed weather location the user entered as coordinates, kept in the launcher's preferences. */
public final class LocationSource {
    static final String KEY_LATITUDE = "dralalio.launcher.key.WEATHER_FIXED_LATITUDE";
    static final String KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_FIXED_LONGITUDE";

    public final SharedPreferences preferences;

    public LocationSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The latitude, or null when no coordinates are set. */
    public Double latitude() {
        return preferences.contains(KEY_LATITUDE) ? (double) preferences.getFloat(KEY_LATITUDE, 0f) : null;
    }

    /** The longitude, or null when no coordinates are set. */
    public Double longitude() {
        return preferences.contains(KEY_LONGITUDE) ? (double) preferences.getFloat(KEY_LONGITUDE, 0f) : null;
    }
}
