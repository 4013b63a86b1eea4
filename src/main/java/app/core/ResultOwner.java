package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function {@code handle}; {@link ResultContinuation} is its frame.
 */
public interface ResultOwner {
    /** Suspend function: returns the result, or COROUTINE_SUSPENDED and resumes the continuation later. */
    Object handle(Object argument, Continuation continuation);
}
