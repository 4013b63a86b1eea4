package app.core;

import kotlin.Unit;

/**
 * Steps of the first start that follow an asynchronous one, by kind; kind 0 records on the
 * onboarding model that the analytics consent was set up.
 */
public final class OnboardingCallback implements Action {
    public final int kind;
    public final OnboardingModel model;

    public OnboardingCallback(int kind, OnboardingModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object result) {
        if (kind != 0) {
            throw new IllegalStateException("No onboarding step " + kind);
        }
        model.consentInitialized = true;
        return Unit.INSTANCE;
    }
}
