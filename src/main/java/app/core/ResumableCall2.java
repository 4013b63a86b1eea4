/*
 * Continuation that hands a resumed value back into the owner's execute method.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall2 extends Continuation2 {
    public Object input;
    public int flags;
    public final SuspendOwner owner;
    public Object result;
    public SuspendLambdaBase pending;

    public ResumableCall2(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // app.core.Continuation2
    public final Object invokeSuspend(Object obj) {
        // Stores the value and sets the top bit of flags, leaving the other bits alone. It then
        // calls execute with a null first argument and this object.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
