/*
 * Continuation that stores a resumed result and hands itself back to its owner's runSuspend, which
 * re-enters the suspended loop; the loop state and iterator are kept in L$0 and L$1 across
 * suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

// Package: app.core

public final class ResumableContinuation2 extends Continuation2 {
    public LoopState L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public ResumableContinuation2(CoroutineOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label still hold the state number.
        this.label |= Integer.MIN_VALUE;
        return owner.runSuspend(null, this);
    }
}
