package app.core;

/** A step count of onboarding (see {@link ProgressRange}); higher levels come later. */
public final class OnboardingLevel {
    public final int level;

    public OnboardingLevel(int level) {
        this.level = level;
    }
}
