/*
 * Continuation state for CoroutineOwner.proceed: on resumption invokeSuspend stores the result in
 * value, sets the sign bit of flags and calls proceed again, passing false and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuationImpl extends Continuation2 {
    public final CoroutineOwner owner;
    public Object value;
    public boolean done;
    public int flags;

    public SuspendContinuationImpl(CoroutineOwner owner, Continuation next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.proceed(false, this);
    }
}
