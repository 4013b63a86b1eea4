package app.core;

import android.content.SharedPreferences;

/**
 * The user's consent to app categorization: recorded in {@link #getPrefs()} under
 * "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION"; {@link #request} asks for it on behalf of
 * a feature (a suspend function for frames answering a Boolean).
 */
public interface CategorizationConsent {
    SharedPreferences getPrefs();

    Object request(PermissionFeature feature, Object continuation);

    /** The preferences the consent is recorded in, {@link #getPrefs}. */
    default SharedPreferences getSharedPreferences() {
        return getPrefs();
    }
}
