/*
 * Keeps the state of a suspended SuspendFunctions.call; invokeSuspend stores the resumed value,
 * sets the top bit of label and calls it again with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends Continuation2 {
    public Object result;
    public ContinuationOwner owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, this);
    }

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }
}
