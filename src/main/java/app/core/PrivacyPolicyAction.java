package app.core;

/**
 * The Advanced settings' privacy policy entry (kind 1): opens the privacy policy in the browser.
 */
public final class PrivacyPolicyAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;
    public final LegalLinks links;

    public PrivacyPolicyAction(int kind, AdvancedSettingsScreen screen, LegalLinks links) {
        this.kind = kind;
        this.screen = screen;
        this.links = links;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ConsentSource.openUrl(screen.appContext, links.privacyPolicyUrl(screen.appContext));
        return true;
    }
}
