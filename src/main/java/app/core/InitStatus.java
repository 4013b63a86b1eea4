package app.core;

import dralalio.launcher.R;

import android.content.SharedPreferences;

/**
 * Whether the user has accepted the current terms; one of the types the dependency graph hands
 * out.
 */
public class InitStatus {
    /** Preference holding the version of the terms the user last accepted (0: never). */
    public static final String KEY_ACCEPTED_TERMS = "accepted_terms_version";

    /** The version of the terms this build asks the user to accept. */
    public final int readyState = 1;

    private final SharedPreferences preferences;

    /** Where the privacy policy and the terms the user accepts are published. */
    public final LegalLinks links = new LegalLinks(R.string.privacy_policy_url, R.string.terms_of_service_url);

    public InitStatus(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Records that the user accepted the given version of the terms. */
    public void setReady(int version) {
        preferences.edit().putInt(KEY_ACCEPTED_TERMS, version).apply();
    }

    /** True while the current terms have not been accepted, so other screens must stay closed. */
    public boolean isBlocked() {
        return preferences.getInt(KEY_ACCEPTED_TERMS, 0) < readyState;
    }
}
