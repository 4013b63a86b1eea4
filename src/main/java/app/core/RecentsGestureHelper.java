package app.core;

import android.content.SharedPreferences;

/**
 * The notice about Samsung's recent-apps gesture (DispatchLambda 5): it stays due until the user
 * confirms having understood it, which is stored in the preferences.
 */
public final class RecentsGestureHelper {
    static final String KEY_ACKNOWLEDGED = "dralalio.launcher.key.SAMSUNG_RECENT_GESTURE_ACKNOWLEDGED";

    public final SharedPreferences prefs;

    public RecentsGestureHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Whether the notice should still be shown. */
    public boolean isNoticeDue() {
        return !prefs.getBoolean(KEY_ACKNOWLEDGED, false);
    }

    /** Records that the user understood the notice, so it is not shown again. */
    public void acknowledge() {
        prefs.edit().putBoolean(KEY_ACKNOWLEDGED, true).apply();
    }
}
