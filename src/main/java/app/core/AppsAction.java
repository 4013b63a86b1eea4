package app.core;

/**
 * Handlers of the Features screen, by kind: 0 the add-widget entry, 1 the Usage Breaker switch
 * (it needs the usage access), 2 the music apps entry. The screens the entries open are not part
 * of this build, so their clicks are not handled.
 */
public final class AppsAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;
    public final int kind;

    public AppsAction(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return kind != 1 || FeatureGates.requireUsageAccess(screen, pref.key, checked);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
