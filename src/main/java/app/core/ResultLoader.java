package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code loadAll}; {@link CollectingContinuation} is its frame.
 */
public interface ResultLoader {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object loadAll(Object input, Continuation continuation);
}
