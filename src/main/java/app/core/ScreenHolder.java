package app.core;

/**
 * A screen step with the action to run when it completes (OnboardingActions 8).
 */
public class ScreenHolder {
    public ScreenAction handler;
}
