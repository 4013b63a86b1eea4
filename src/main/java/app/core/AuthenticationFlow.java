package app.core;

import kotlin.coroutines.Continuation;

/**
 * The account sign-in flow: owner of the suspend function {@code run}; {@link AuthenticatedStep}
 * is its frame.
 */
public interface AuthenticationFlow {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object run(Object input, Continuation continuation);
}
