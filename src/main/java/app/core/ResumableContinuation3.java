/*
 * Continuation that stores the resumed value and hands itself back to its dispatcher's process
 * method so the suspended work continues there.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation3 extends Continuation2 {
    public final CoroutineDispatcher2 dispatcher;
    public SuspendLambdaBase context;
    public ContinuationState state;

    public int flags;
    public Object result;
    public Object capturedValue;

    public ResumableContinuation3(CoroutineDispatcher2 state, Continuation uCont) {
        super(uCont);
        this.dispatcher = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.flags = this.flags | Integer.MIN_VALUE;
        // The first argument is null; the resumed value travels in result.
        return this.dispatcher.process(null, this);
    }
}
