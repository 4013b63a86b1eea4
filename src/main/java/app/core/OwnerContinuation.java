/*
 * Continuation for a suspending call on CoroutineOwner that re-enters runSuspending with itself on
 * resume. It stores the resumed value and the label state in its own fields.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends Continuation2 {
    public Object result;
    public boolean suspended;
    public int label;
    public final CoroutineOwner owner;

    public OwnerContinuation(CoroutineOwner coroutineOwner, Continuation completion) {
        super(completion);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(this);
    }
}
