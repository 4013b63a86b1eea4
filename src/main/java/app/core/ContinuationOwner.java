package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of suspend functions re-entered by the frames {@link ResumeContinuation} and {@link SuspendLambdaContinuation3}.
 */
public interface ContinuationOwner {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object runSuspend(Continuation continuation);

    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object resume(Continuation continuation);
}
