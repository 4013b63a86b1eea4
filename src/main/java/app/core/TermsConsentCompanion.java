package app.core;

import android.content.SharedPreferences;

/**
 * The terms-consent check that needs only the preferences, so it can run before any service is
 * resolved.
 */
public final class TermsConsentCompanion {
    private TermsConsentCompanion() {
    }

    /** True when the user has never accepted the terms. */
    public static boolean shouldBlock(SharedPreferences preferences) {
        return preferences.getInt(InitStatus.KEY_ACCEPTED_TERMS, 0) == 0;
    }
}
