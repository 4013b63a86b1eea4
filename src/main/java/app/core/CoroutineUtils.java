package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend functions written out for Java frames.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Suspend function: runs the animation a {@link DataHolder} holds (an {@link AnimatorHandle})
     * to its end, then empties the holder unless it took another animation meanwhile; an empty
     * holder returns at once. Its frame is {@link SuspendState}, which keeps the holder and the
     * animation; a resumption passes null for the holder.
     */
    public static Object runSuspend(Object holder, Continuation continuation) {
        SuspendState frame;
        if (continuation instanceof SuspendState
                && (((SuspendState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendState(continuation);
        }
        switch (frame.label) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                DataHolder pending = (DataHolder) holder;
                if (pending.value == null) {
                    return UnitValue.INSTANCE;
                }
                frame.pendingCall = pending;
                frame.pendingAnimator = (AnimatorHandle) pending.value;
                frame.label = 1;
                if (ViewAnimationsKt.awaitEnd(frame.pendingAnimator.animator, frame) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (frame.pendingCall.value == frame.pendingAnimator) {
            frame.pendingCall.value = null;
        }
        frame.pendingCall = null;
        frame.pendingAnimator = null;
        return UnitValue.INSTANCE;
    }
}
