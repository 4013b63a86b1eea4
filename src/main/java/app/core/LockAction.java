package app.core;

/**
 * Handlers of the Features screen, by kind: 0 the move-home-widget entry (its screen is not part
 * of this build, so the click is not handled), 1 the notification summary switch (it needs the
 * notification access), 2 the lock screen switch.
 */
public final class LockAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;
    public final int kind;

    public LockAction(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return kind != 1 || FeatureGates.requireNotificationAccess(screen, screen.prefsSource.prefsValue, checked);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
