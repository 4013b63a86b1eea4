package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code process}; {@link PendingContinuation} is its frame and {@link PendingList} collects its items.
 */
public interface PendingOwner {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object process(Continuation continuation);
}
