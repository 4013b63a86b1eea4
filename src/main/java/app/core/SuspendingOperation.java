package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspend operation; {@link SuspendLambdaContinuation2} is the frame of its {@code invoke}.
 */
public interface SuspendingOperation {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object invoke(Object input, Continuation continuation);
}
