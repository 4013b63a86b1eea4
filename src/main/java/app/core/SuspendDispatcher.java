package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code dispatch}; {@link ResultContinuation2} is its frame.
 */
public interface SuspendDispatcher {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object dispatch(Object input, Continuation continuation);
}
