package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code resume}; {@link TransformOwnerContinuation} is its frame.
 */
public interface TransformOwner {
    /** Suspend function: returns the result, or CoroutineState.COROUTINE_SUSPENDED and resumes the continuation later. */
    Object resume(Object first, Object second, Continuation continuation);

    /** The member called with its receiver, as Kotlin compiles it for Java callers. */
    static Object resume(TransformOwner owner, Object first, Object second, Continuation continuation) {
        return owner.resume(first, second, continuation);
    }
}
