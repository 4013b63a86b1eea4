package app.core;

import android.content.Context;

/**
 * The launcher's onboarding service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class OnboardingService {
    public final Context context;

    public OnboardingService(Context context) {
        this.context = context;
    }
}
