/*
 * Continuation used with SuspendingOperation.invoke: on resumption it stores the result, sets the
 * sign bit of label, and calls invoke again with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendingOperation this$0;

    public SuspendLambdaContinuation2(SuspendingOperation outer, Continuation completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.invoke((Object) null, this);
    }
}
