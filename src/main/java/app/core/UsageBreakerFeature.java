package app.core;

import android.content.SharedPreferences;

/** The usage breaker (a pause before the leisure apps open), on or off as stored in the preferences. */
public final class UsageBreakerFeature {
    public static final String KEY_ENABLED = "dralalio.launcher.key.ENABLE_USAGE_BREAKER";

    public final SharedPreferences preferences;

    public UsageBreakerFeature(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the usage breaker is on. */
    public static final class State {
        public final boolean enabled;

        public State(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public State getState() {
        return new State(preferences.getBoolean(KEY_ENABLED, false));
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
