package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code resolve}; {@link ResumeContinuation4} is its frame.
 */
public interface Resolver {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object resolve(Continuation continuation);
}
