package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code process}; {@link ResumableContinuation3} is its frame.
 */
public interface CoroutineDispatcher2 {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object process(Object input, Continuation continuation);

    /** Runs the action (a function of this dispatcher) against this dispatcher now. */
    @SuppressWarnings("unchecked")
    default void dispatch(Object action) {
        ((kotlin.jvm.functions.Function1<Object, Object>) action).invoke(this);
    }
}
