package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend function {@code load}; {@link SuspendLambdaContinuation} is its frame.
 * Implementers say how one app's entries are fetched ({@link #fetch}).
 */
public interface SuspendingLoader {
    /**
     * Suspend function: fetches the launcher entries of the app whose package is {@code tag};
     * returns them (null when there are none), or CoroutineState.COROUTINE_SUSPENDED and resumes
     * the continuation with them later.
     */
    Object fetch(String tag, Continuation continuation);

    /**
     * Suspend function: loads the entries of the app {@code first} (its package name), giving back
     * {@code second} (the {@link LoadResult} it had before, may be null) when the fetch finds none.
     * The frame keeps the tag and that previous result across the fetch; a resumption passes null
     * for both arguments.
     */
    default Object load(Object first, Object second, Continuation continuation) {
        SuspendLambdaContinuation frame;
        if (continuation instanceof SuspendLambdaContinuation
                && (((SuspendLambdaContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendLambdaContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendLambdaContinuation(this, continuation);
        }
        Object fetched;
        switch (frame.state) {
            case 0:
                ResultUtils.throwOnFailure(frame.value);
                frame.tag = (String) first;
                frame.result = (LoadResult) second;
                frame.state = 1;
                fetched = fetch(frame.tag, frame);
                if (fetched == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.value);
                fetched = frame.value;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        LoadResult previous = frame.result;
        frame.tag = null;
        frame.result = null;
        return fetched != null ? fetched : previous;
    }

    /** The member called with its receiver, as Kotlin compiles it for Java callers. */
    static Object load(SuspendingLoader owner, Object first, Object second, Continuation continuation) {
        return owner.load(first, second, continuation);
    }
}
