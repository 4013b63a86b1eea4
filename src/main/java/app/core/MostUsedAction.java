package app.core;

/**
 * Handler of the Features screen's weather switch (a Pro feature) and of its most used apps
 * switch, which reads the usage stats: turned on, it asks for the usage access when it is missing.
 */
public final class MostUsedAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;

    public MostUsedAction(FeaturesScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return FeatureGates.requirePro(screen, checked);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return FeatureGates.requireUsageAccess(screen, pref.key, Boolean.TRUE.equals(value));
    }
}
