package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code execute}; {@link SuspendStateMachine} is its frame.
 */
public interface SuspendFunctionHost {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object execute(Object input, Continuation continuation);
}
