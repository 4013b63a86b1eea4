package app.core;

/**
 * The launcher's app settings, one of the types the dependency graph hands out: where the user is
 * for analytics consent ({@link #consentState}) and whether analytics are on.
 */
public class AppSettings {
    /** The user's consent region, read when asked. */
    public final ConsentRegionProvider consentState;
    public final AnalyticsConsentContract consent;

    public AppSettings(ConsentRegionProvider consentState, AnalyticsConsentContract consent) {
        this.consentState = consentState;
        this.consent = consent;
    }

    /** Whether the user lets error and interaction reports be collected. */
    public boolean isAnalyticsEnabled() {
        return consent.isAnalyticsEnabled();
    }
}
