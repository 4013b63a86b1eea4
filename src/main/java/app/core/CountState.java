package app.core;

/**
 * A counter read by a suspend lambda (OnboardingActions 2 returns the count at that moment).
 */
public class CountState {
    public int count;
}
