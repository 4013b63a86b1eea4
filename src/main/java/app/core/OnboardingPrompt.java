package app.core;

import android.app.Activity;

import dralalio.launcher.ui.HomeActivity;

/**
 * Readies home for the first-start screen: while onboarding runs over home, home shows only its
 * first (factory) page.
 */
public final class OnboardingPrompt {
    public void prepare() {
        ActivityTracker.instance.forEachActivity(activity -> {
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).limitToFactoryPage = true;
            }
            return UnitValue.INSTANCE;
        });
    }
}
