package app.core;

import android.content.SharedPreferences;

/**
 * The switches of the icon assistant, kept in the launcher's preferences (as LauncherSettings reads
 * them; off until the user turns the assistant on): whether it is on ({@link #enabled}) and whether
 * it fixes the icons an icon pack misses (autocorrect).
 */
public final class FeatureFlagsImpl extends FeatureFlags {
    public static final String KEY_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED";
    public static final String KEY_AUTOCORRECT = "dralalio.launcher.key.ICON_ASSISTANT_AUTOCORRECT_ENABLED";

    public final SharedPreferences prefs;
    public boolean enabled;

    public FeatureFlagsImpl(SharedPreferences prefs) {
        this.prefs = prefs;
        this.enabled = prefs.getBoolean(KEY_ENABLED, false);
    }

    public boolean isAutocorrectEnabled() {
        return prefs.getBoolean(KEY_AUTOCORRECT, false);
    }
}
