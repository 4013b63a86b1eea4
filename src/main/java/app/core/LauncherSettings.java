package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's settings, read from its default shared preferences; bound once for the whole
 * app (LauncherTask case 25), also as its {@link HighScoreStore}.
 */
public final class LauncherSettings implements HighScoreStore {
    public final Context context;
    public final SharedPreferences preferences;
    /** Whether a double tap on the alphabet scrollbar opens search (read when built). */
    public boolean doubleTapEnabled;

    public LauncherSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.doubleTapEnabled = preferences.getBoolean("dralalio.launcher.key.SCROLLBAR_DOUBLE_TAP_ENABLED", true);
    }

    /** Whether the icon assistant is on. */
    public boolean isFeatureEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false);
    }

    /** The launcher's default shared preferences, {@link #preferences}. */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /** Whether the icon assistant also corrects icons it finds wrong. */
    public boolean isAutocorrectEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTOCORRECT_ENABLED", false);
    }
}
