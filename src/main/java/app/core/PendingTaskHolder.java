package app.core;

/**
 * Owner of a one-shot onboarding task still to run; the task clears {@link #pendingTask} when it
 * has run (OnboardingActions 0).
 */
public class PendingTaskHolder {
    public Object pendingTask;
}
