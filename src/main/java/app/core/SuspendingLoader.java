package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code load}; {@link SuspendLambdaContinuation} is its frame.
 */
public interface SuspendingLoader {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object load(Object first, Object second, Continuation continuation);

    /** The member called with its receiver, as Kotlin compiles it for Java callers. */
    static Object load(SuspendingLoader owner, Object first, Object second, Continuation continuation) {
        return owner.load(first, second, continuation);
    }
}
