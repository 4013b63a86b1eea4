package app.core;

import android.content.SharedPreferences;

/**
 * Home's floating buttons: the done button they show ({@link #state}, a {@link DoneButton} or
 * null), the badge drawn on the small button, and the button's "use the launcher icon" option as
 * its dialog reads it: the Pro status that gates it (the disable button reads it), the Pro
 * feature it belongs to, and the preferences holding the button's icon type
 * ({@link PrefsTask#KEY_FAB_ICON_TYPE}: 1 the default icon, 2 the launcher's icon, 3 custom
 * characters).
 */
public class FabState {
    public final ValueState state;
    public FabBadge badge;
    public final SettingsHost disableText;
    public final Reference reference;
    public final SharedPreferences fabPreferences;

    public FabState(ValueState state, SettingsHost disableText, Reference reference) {
        this.state = state;
        this.disableText = disableText;
        this.reference = reference;
        this.fabPreferences = null;
    }

    public FabState(SettingsHost disableText, Reference reference, SharedPreferences fabPreferences) {
        this.state = null;
        this.disableText = disableText;
        this.reference = reference;
        this.fabPreferences = fabPreferences;
    }

    /** Whether the button shows the launcher's icon. */
    public boolean usesLauncherIcon() {
        return fabPreferences.getInt(PrefsTask.KEY_FAB_ICON_TYPE, 1) == 2;
    }

    /** The button goes back to its default icon. */
    public void useDefaultIcon() {
        fabPreferences.edit().putInt(PrefsTask.KEY_FAB_ICON_TYPE, 1).apply();
    }
}
