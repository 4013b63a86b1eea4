package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/**
 * Suspend functions on kotlinx.coroutines' {@link Deferred} values, written out for Java frames.
 */
public final class DeferredCoroutines {
    private DeferredCoroutines() {
    }

    /**
     * Suspend function: waits for the value of {@code deferred} (a {@link Deferred}) and returns
     * it; a deferred that failed throws its exception here. Its frame is
     * {@link DeferredContinuation}; a resumption passes null for the argument.
     */
    public static Object invoke(Object deferred, Continuation continuation) {
        DeferredContinuation frame;
        if (continuation instanceof DeferredContinuation
                && (((DeferredContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DeferredContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DeferredContinuation(continuation);
        }
        Object value;
        switch (frame.label) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                frame.label = 1;
                value = ((Deferred) deferred).await(frame);
                if (value == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                value = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return value;
    }
}
