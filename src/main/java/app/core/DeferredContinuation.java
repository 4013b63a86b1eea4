/*
 * Resumes a suspended DeferredCoroutines.invoke call: it stores the incoming value, sets the sign
 * bit of label, and calls invoke again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DeferredContinuation extends Continuation2 {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeferredCoroutines.invoke(null, this);
    }

    public DeferredContinuation(Continuation continuation) {
        super(continuation);
    }
}
