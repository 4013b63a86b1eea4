package app.core;

import android.content.Context;

/**
 * The launcher's privacy settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context: what the launcher collects with the user's consent
 * ({@link #consentOptions}), and the consent given, kept by the analytics consent of the
 * dependency graph.
 */
public final class PrivacySettings {
    public final Context context;
    /** What is collected, one row each in the privacy dialog. */
    public final java.util.List<ConsentOption> consentOptions = java.util.Arrays.asList(
            new ConsentOption(dralalio.launcher.R.string.privacy_consent_usage_title, dralalio.launcher.R.string.privacy_consent_usage_description),
            new ConsentOption(dralalio.launcher.R.string.privacy_consent_crashes_title, dralalio.launcher.R.string.privacy_consent_crashes_description));

    public PrivacySettings(Context context) {
        this.context = context;
    }

    /** The analytics consent the choices are kept by. */
    public AnalyticsConsentContract consent() {
        return (AnalyticsConsentContract) ((org.koin.core.scope.Scope) org.koin.core.context.GlobalContext.INSTANCE.get()
                .getScopeRegistry().getRootScope()).get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null);
    }

    /** Consents to everything. */
    public void acceptAll() {
        save(true, true);
    }

    /** Consents to nothing. */
    public void refuseAll() {
        save(false, false);
    }

    /** Keeps the consent to the optional (marketing) analytics and to the functional analytics. */
    public void save(boolean optional, boolean analytics) {
        AnalyticsConsentContract consent = consent();
        consent.setMarketingAnalyticsEnabled(optional);
        consent.setAnalyticsEnabled(analytics);
    }
}
