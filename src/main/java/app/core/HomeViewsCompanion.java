package app.core;

/**
 * The companion of the first-start screen ({@code OnboardingFragment.Companion}).
 */
public class HomeViewsCompanion {
}
