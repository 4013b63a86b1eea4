package app.core;

import android.content.SharedPreferences;

/**
 * The tip that Pro unlocks the predefined themes: records its yes/no states under flag bits in
 * the launcher's preferences ({@link WindowHolder}; bit 18 when the tip led to the themes screen),
 * and that it was shown, so it is not shown again.
 */
public final class ThemeProPrompt implements WindowHolder {
    public static final String KEY_FLAGS = "dralalio.launcher.key.THEME_PRO_TIP_FLAGS";
    public static final String KEY_SHOWN = "dralalio.launcher.key.THEME_PRO_TIP_SHOWN";

    public final SharedPreferences prefs;

    public ThemeProPrompt(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void invoke(boolean value, long flag) {
        long flags = prefs.getLong(KEY_FLAGS, 0L);
        prefs.edit().putLong(KEY_FLAGS, value ? flags | flag : flags & ~flag).apply();
    }

    public void markShown() {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
