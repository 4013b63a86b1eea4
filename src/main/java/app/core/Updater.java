package app.core;

import kotlin.coroutines.Continuation;

/**
 * Something that applies an Update and may suspend while doing so (CoroutineBody kind 0 runs its
 * follow-up action once applyUpdate has finished).
 */
public interface Updater {
    /** Applies update; returns the result, or COROUTINE_SUSPENDED when it resumes continuation later. */
    Object applyUpdate(Update update, Continuation<?> continuation);

    /** Looks again for what there is to apply (e.g. the purchase-failed dialog's retry). */
    void refresh();
}
