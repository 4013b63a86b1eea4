package app.core;

/**
 * The Advanced settings' privacy settings entry (kind 2). The privacy settings screen it opens is not part of this build, so the click is not
 * handled.
 */
public final class AnalyticsSettingsAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public AnalyticsSettingsAction(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
