package app.core;

import kotlin.coroutines.Continuation;

/**
 * Something that fetches a result as a suspend function; {@link FetchContinuation} is its frame.
 */
public interface ResultSource {
    /** Suspend function: returns the value, or COROUTINE_SUSPENDED and resumes the continuation later. */
    Object fetch(Continuation continuation);
}
