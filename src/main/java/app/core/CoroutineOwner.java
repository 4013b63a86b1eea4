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

    /**
     * Binds the sheet to the step that owns it: the user has to answer through its buttons, so
     * back and a tap outside no longer close it.
     */
    static void bindOwner(DialogScope scope) {
        scope.cancelable = false;
    }

    /** Binds the sheet to the step that owns it (as {@link #bindOwner}). */
    static void bindTo(DialogScope scope) {
        bindOwner(scope);
    }
}
