package app.core;

import kotlin.coroutines.Continuation;

/**
 * Phase task of the analytics preferences store (kind 4): done at once when the user's analytics
 * choice is already stored, otherwise the store keeps the task's listener and dismisses it when
 * the choice is saved.
 */
public final class StoreTask implements CoroutineFunction {
    public final AnalyticsPreferencesStore store;
    public final int kind;

    public StoreTask(AnalyticsPreferencesStore store, Continuation completion, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener, Object completion) {
        if (kind != 4) {
            throw new IllegalStateException("No store task " + kind);
        }
        OnboardingAnalyticsPreferences2 prefs = (OnboardingAnalyticsPreferences2) store.storage;
        if (prefs.analyticsSelection.get() != null) {
            ((Listener) listener).dismiss();
        } else {
            store.onSavedListener = (Listener) listener;
        }
        return UnitValue.INSTANCE;
    }
}
