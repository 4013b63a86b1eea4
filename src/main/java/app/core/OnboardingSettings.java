package app.core;

import android.content.Context;

/**
 * The launcher's onboarding settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class OnboardingSettings {
    public final Context context;

    public OnboardingSettings(Context context) {
        this.context = context;
    }
}
