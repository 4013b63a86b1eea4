package app.core;

import android.content.Context;

/**
 * The launcher's privacy settings, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class PrivacySettings {
    public final Context context;

    public PrivacySettings(Context context) {
        this.context = context;
    }
}
