package app.core;

import android.content.SharedPreferences;

/**
 * The survey asking how the user found the launcher; acknowledging it is stored in preferences.
 */
public final class DiscoverySurvey {
    public final SharedPreferences preferences;

    public DiscoverySurvey(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
