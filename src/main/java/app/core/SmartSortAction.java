package app.core;

/**
 * Handler of the Features screen's media player switch (it needs the notification access) and of
 * its smart sort switch, which reads the usage stats: turned on, it asks for the usage access when
 * it is missing.
 */
public final class SmartSortAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;

    public SmartSortAction(FeaturesScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return FeatureGates.requireNotificationAccess(screen, screen.prefsSource.prefsValue, checked);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return FeatureGates.requireUsageAccess(screen, pref.key, Boolean.TRUE.equals(value));
    }
}
