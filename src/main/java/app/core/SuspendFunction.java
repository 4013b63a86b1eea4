package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspend function of one argument; {@link ContinuationImpl} is the frame of one returning a Result.
 */
public interface SuspendFunction {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object invoke(Object argument, Continuation continuation);
}
