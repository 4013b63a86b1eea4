package app.core;

/** When the onboarding privacy prompt is shown. */
public final class PromptChecks {
    private PromptChecks() {
    }

    /** True where analytics need the user's consent first (GDPR regions, or where the region is unknown). */
    public static boolean needsPrompt(ConsentRegion region) {
        return region.requiresConsentSync();
    }
}
