package app.core;

/**
 * Handler of the Features screen's calendar events switch (a Pro feature; turned on, it asks for
 * the calendar first, {@link CalendarEntries}) and of its pop-ups and folders entry, which explains
 * creating a folder (ProBenefitsActions 1; its link shows the folder Pro benefits).
 */
public final class FoldersAction implements PrefClickListener, PrefChangeListener {
    public final FeaturesScreen screen;

    public FoldersAction(FeaturesScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        if (!checked || !FeatureGates.requirePro(screen, true)) {
            return !checked;
        }
        CalendarEntries.enableEvents(screen.request);
        return false;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ValueSource.resolve(screen.prefsSource.prefsValue.target, new ProBenefitsActions(screen.prefsStore, 1));
        return true;
    }
}
