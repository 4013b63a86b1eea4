package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code execute}; {@link ResumableCall2} is its frame.
 */
public interface SuspendOwner {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object execute(Object input, Continuation continuation);
}
