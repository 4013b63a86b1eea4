/*
 * Holds the saved state of a suspended call owned by a PendingOwner; on resumption it records the
 * result and hands itself back to the owner's process method.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class PendingContinuation extends Continuation2 {
    public long startOffset;
    public long endOffset;
    public Object resultValue;
    public int stateFlags;

    public final PendingOwner owner;

    public PendingContinuation(PendingOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // ORing in the sign bit leaves the lower flag bits as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
