/*
 * Continuation that resumes a SuspendFunction: invokeSuspend stores the resumed value in result
 * and calls the function again with this object, boxing any return value that is not the
 * suspension marker.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationImpl extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendFunction function;

    public ContinuationImpl(SuspendFunction suspendFunction, Continuation continuation2) {
        super(continuation2);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.function.invoke(null, this);
        return invokeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeResult : ResultBox.box(invokeResult);
    }
}
