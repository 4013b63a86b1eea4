/*
 * Saved state for a multi-step suspending routine in ContinuationOwner; values such as page index,
 * retry count and deadline are kept across each suspension, and invokeSuspend stores the result,
 * flags the resume and calls runSuspend with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeContinuation extends Continuation2 {
    public int labelIndex;
    public CoroutineScope pendingState;
    public ResultHolder resultHolder;
    public int retryCount;
    public int stateFlags;
    public long startTime;
    public Object resultValue;
    public int totalPages;
    public int pageIndex;
    public int stepCount;
    public int errorCode;
    public int pendingFlags;
    public int resumeCount;
    public long deadline;

    public final ContinuationOwner owner;

    public ResumeContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The OR keeps the existing lower bits of stateFlags and only adds the sign bit.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.runSuspend(this);
    }
}
