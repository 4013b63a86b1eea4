package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code proceed}; {@link SuspendActivityContinuation} is its frame.
 */
public interface ActivityCoroutineHost {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object proceed(Object input, Continuation continuation);
}
