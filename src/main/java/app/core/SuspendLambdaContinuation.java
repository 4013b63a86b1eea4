/*
 * Holds the state of SuspendingLoader.load between suspensions: when resumed, it stores the
 * result, sets the sign bit of state, and calls load again, passing this continuation in place of
 * the other arguments.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends Continuation2 {
    public int state;
    public final SuspendingLoader owner;
    public String tag;
    public LoadResult result;
    public Object value;

    public SuspendLambdaContinuation(SuspendingLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.Continuation2
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendingLoader.load(this.owner, null, null, this);
    }
}
