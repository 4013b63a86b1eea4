package app.core;

import android.content.Intent;

/**
 * Handlers of the Features screen, by kind: 0 the battery switch (a Pro feature), 1 the
 * notification dots switch (the system's setting: its screen opens and the switch follows it when
 * the screen is back), 2 the smart search entry.
 */
public final class ActionFactory implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;
    public final int kind;

    public ActionFactory(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        switch (kind) {
            case 0:
                return FeatureGates.requirePro(screen, checked);
            case 1:
                ConsentSource.importTheme(new Intent("android.settings.NOTIFICATION_SETTINGS"), screen.appContext, null);
                return false;
            default:
                return true;
        }
    }

    /** The smart search settings are not part of this build, so the entry is not handled. */
    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
