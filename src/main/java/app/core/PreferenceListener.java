package app.core;

import android.content.SharedPreferences;

/**
 * Recomputes InteractionLogger's logging window when the first start time is written.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("dralalio.launcher.key.FIRST_START_TIME".equals(key)) {
            InteractionLogger.updateLoggingWindow();
        }
    }
}
