package app.core;

/**
 * The Advanced settings' terms of service entry (kind 1): opens the terms in the browser.
 */
public final class TosAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;
    public final LegalLinks links;

    public TosAction(int kind, AdvancedSettingsScreen screen, LegalLinks links) {
        this.kind = kind;
        this.screen = screen;
        this.links = links;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ConsentSource.openUrl(screen.appContext, links.termsOfServiceUrl(screen.appContext));
        return true;
    }
}
