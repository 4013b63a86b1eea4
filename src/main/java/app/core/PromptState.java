package app.core;

import android.content.SharedPreferences;

/** Whether an onboarding screen has been shown, kept in the preferences under {@code key}. */
public final class PromptState {
    public final SharedPreferences preferences;
    public final String key;

    public PromptState(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean wasShown() {
        return preferences.getBoolean(key, false);
    }

    /** Records that the screen is being shown. */
    public void notifyShown() {
        preferences.edit().putBoolean(key, true).apply();
    }
}
