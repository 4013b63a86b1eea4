package app.core;

import kotlin.coroutines.Continuation;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * A suspend function written out in Java the way the program's owners are, on the first commit's
 * frame {@link ResultContinuation2}: it keeps 20 in the frame, suspends on kotlinx's delay, and on
 * resumption returns the kept value plus 22.
 */
final class DelayedDispatcher implements SuspendDispatcher {
    @Override
    public Object dispatch(Object input, Continuation continuation) {
        ResultContinuation2 frame;
        if (continuation instanceof ResultContinuation2
                && (((ResultContinuation2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation2(this, continuation);
        }
        switch (frame.label) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                frame.index = 20;
                frame.label = 1;
                Object outcome = Delays.delay(DurationKt.toDuration(10, DurationUnit.MILLISECONDS), frame);
                if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return frame.index + 22;
    }
}
