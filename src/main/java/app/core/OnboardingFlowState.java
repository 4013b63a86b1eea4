package app.core;

import android.content.SharedPreferences;

/**
 * What finishing onboarding updates (OnboardingActions 7): the flags, the launcher preferences
 * (changelog version, boot state), the start timing, the analytics-choice preference and the
 * instance marked ready. The first-start task (LauncherSuspendTask 0) keeps its handle in
 * {@link #activeListener}, finishes at once when {@link #progress} has reached the required level
 * and readies {@link #prompt} before the first-start screen is shown.
 */
public class OnboardingFlowState {
    public OnboardingFlags flags;
    public SharedPreferences preferences;
    public TimingSource state;
    public OnboardingPreferences prefsReader;
    public Instance source;
    /** The handle of the first-start task while it runs. */
    public Listener activeListener;
    public ProgressRange progress;
    public OnboardingPrompt prompt;
}
