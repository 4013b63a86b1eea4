package app.core;

import android.app.Activity;

/**
 * The onboarding paywall step, with the activity the Pro screen is opened from (OnboardingActions 11).
 */
public class PaywallHolder {
    public Activity activity;
}
