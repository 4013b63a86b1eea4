package app.core;

import android.content.SharedPreferences;
import android.view.View;

/**
 * The view a settings screen is shown in, while it is shown: {@link #dispose} stops the screen
 * following the preferences.
 */
public final class ScreenViewHolder {
    public final View view;
    public final SharedPreferences prefs;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ScreenViewHolder(View view, SharedPreferences prefs, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.view = view;
        this.prefs = prefs;
        this.listener = listener;
    }

    public void dispose() {
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
