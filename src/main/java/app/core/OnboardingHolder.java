package app.core;

import kotlin.Unit;

/** The shared onboarding flow: an {@link OnboardingBase} that emits nothing and completes. */
public final class OnboardingHolder {
    public static final OnboardingBase INSTANCE = new OnboardingBase((collector, continuation) -> Unit.INSTANCE);

    private OnboardingHolder() {
    }
}
