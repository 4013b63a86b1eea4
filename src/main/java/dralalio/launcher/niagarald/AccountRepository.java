package dralalio.launcher.niagarald;

import kotlin.coroutines.Continuation;

/**
 * The Niagarald account: owner of the suspend function {@code authenticate} (sign in, optionally
 * forcing a new token); app.core.AuthenticatedContinuation is its frame.
 */
public interface AccountRepository {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object authenticate(boolean forceRefresh, Continuation continuation);
}
