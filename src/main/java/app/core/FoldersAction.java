package app.core;

/**
 * Handler of the Features screen's calendar events switch (a Pro feature) and of its pop-ups and
 * folders entry, which explains creating a folder (ProBenefitsActions 1; its link shows the folder
 * Pro benefits).
 */
public final class FoldersAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;

    public FoldersAction(FeaturesScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        return FeatureGates.requirePro(screen, checked);
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ValueSource.resolve(screen.prefsSource.prefsValue.target, new ProBenefitsActions(screen.prefsStore, 1));
        return true;
    }
}
