/*
 * Keeps the state of a suspended SuspendDispatcher.dispatch; invokeSuspend saves the resumed
 * value, sets label's top bit and calls dispatch on the stored dispatcher again with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends Continuation2 {
    public final SuspendDispatcher dispatcher;
    public DispatchOwner owner;
    public Object result;
    public int label;
    public int index;

    public ResultContinuation2(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
