package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of suspend functions re-entered by the frames {@link ResumableContinuation2}, {@link OwnerContinuation} and {@link SuspendContinuationImpl}.
 */
public interface CoroutineOwner {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object runSuspend(Object input, Continuation continuation);

    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object runSuspending(Continuation continuation);

    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object proceed(boolean flag, Continuation continuation);
}
