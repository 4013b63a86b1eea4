package app.core;

import android.content.SharedPreferences;

/**
 * What finishing onboarding updates (OnboardingActions 7): the flags, the launcher preferences
 * (changelog version, boot state), the start timing, the analytics-choice preference and the
 * instance marked ready.
 */
public class OnboardingFlowState {
    public OnboardingFlags flags;
    public SharedPreferences preferences;
    public TimingSource state;
    public OnboardingPreferences prefsReader;
    public Instance source;
}
