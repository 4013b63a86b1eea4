package app.core;

import android.content.SharedPreferences;

/**
 * The fixed place the weather is shown for, kept in the launcher's preferences (none: the weather
 * follows the device's location).
 */
public final class WeatherLocationController {
    public static final String KEY_LATITUDE = "dralalio.launcher.key.WEATHER_FIXED_LATITUDE";
    public static final String KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_FIXED_LONGITUDE";
    public static final String KEY_NAME = "dralalio.launcher.key.WEATHER_FIXED_NAME";

    public final SharedPreferences prefs;

    public WeatherLocationController(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Makes location the fixed place. */
    public void confirm(WeatherLocation location) {
        prefs.edit()
                .putFloat(KEY_LATITUDE, (float) location.latitude)
                .putFloat(KEY_LONGITUDE, (float) location.longitude)
                .putString(KEY_NAME, location.displayName())
                .apply();
    }

    /** Forgets the fixed place: the weather follows the device's location again. */
    public void clear() {
        prefs.edit().remove(KEY_LATITUDE).remove(KEY_LONGITUDE).remove(KEY_NAME).apply();
    }
}
