package app.core;

import android.content.Intent;

/**
 * Handlers of the Features screen, by kind: 0 the battery switch (a Pro feature), 1 the
 * notification dots switch (the system's setting: turned on, the dots prompt leads to its screen;
 * turned off, its screen opens; the switch follows it when the screen is back), 2 the smart search
 * entry.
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
                if (checked) {
                    // The dots are the system's: the dots prompt (NotificationOnboardingStep 1) leads there.
                    NotificationSettingsModel notifications = screen.prefsSource.prefsValue;
                    ValueSource.resolve(notifications.target, new NotificationOnboardingStep(notifications, 1));
                } else {
                    ConsentSource.importTheme(new Intent("android.settings.NOTIFICATION_SETTINGS"), screen.appContext, null);
                }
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
