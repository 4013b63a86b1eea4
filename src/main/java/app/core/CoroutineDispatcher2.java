package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code process}; {@link ResumableContinuation3} is its frame.
 */
public interface CoroutineDispatcher2 {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object process(Object input, Continuation continuation);

    /** Runs action (a UI action of the screen, e.g. sharing a file) on the screen. */
    void dispatch(Object action);
}
