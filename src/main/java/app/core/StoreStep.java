package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the analytics store's phase task is dismissed (kind 10): the store lets go of the
 * task's listener and the privacy prompt leaves home (OnboardingActions 10).
 */
public final class StoreStep implements Function1<Object, Object> {
    public final AnalyticsPreferencesStore store;
    public final int kind;

    public StoreStep(AnalyticsPreferencesStore store, Continuation completion, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object completion) {
        if (kind != 10) {
            throw new IllegalStateException("No store step " + kind);
        }
        return new OnboardingActions(store, null, 10).invoke(completion);
    }
}
