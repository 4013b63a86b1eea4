package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * An onboarding step that is done once {@link #completed} gives true: its phase task
 * (ThemeFileReader 8) keeps the task's {@link #listener} and waits in {@link #scope}
 * ({@link OnboardingWaitBlock}), then dismisses it.
 */
public final class OnboardingListenerHost {
    public volatile Listener listener;
    public final CoroutineScope scope;
    public final Flow<Boolean> completed;

    public OnboardingListenerHost(CoroutineScope scope, Flow<Boolean> completed) {
        this.scope = scope;
        this.completed = completed;
    }
}
