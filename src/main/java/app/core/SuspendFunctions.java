package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend functions on a {@link ContinuationOwner}, written out for Java frames.
 */
public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    /**
     * Suspend function: runs the owner ({@link ContinuationOwner#runSuspend}), then resumes it
     * ({@link ContinuationOwner#resume}) and returns what resuming gives. Its frame is
     * {@link CoroutineContinuation}, which keeps the owner across the first suspension; a
     * resumption passes null for the argument.
     */
    public static Object call(Object owner, Continuation continuation) {
        CoroutineContinuation frame;
        if (continuation instanceof CoroutineContinuation
                && (((CoroutineContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineContinuation(continuation);
        }
        Object value;
        switch (frame.label) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                frame.owner = (ContinuationOwner) owner;
                frame.label = 1;
                if (frame.owner.runSuspend(frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                // fall through: the owner ran without suspending
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                ContinuationOwner ran = frame.owner;
                frame.owner = null;
                frame.label = 2;
                value = ran.resume(frame);
                if (value == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 2:
                ResultUtils.throwOnFailure(frame.result);
                value = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return value;
    }
}
