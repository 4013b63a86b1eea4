/*
 * Continuation that stores a coroutine's resume result and re-enters TransformOwner.resume with
 * itself, so the suspended call picks up its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class TransformOwnerContinuation extends Continuation2 {
    public Object input;
    public int state;
    public final TransformOwner owner;

    public TransformOwnerContinuation(TransformOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit marks this continuation as being resumed
        this.state |= Integer.MIN_VALUE;
        return TransformOwner.resume(this.owner, null, null, this);
    }
}
