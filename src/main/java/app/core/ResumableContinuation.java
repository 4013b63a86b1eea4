/*
 * Continuation that stores the value it resumes with and re-enters the owner's suspend function,
 * passing itself along.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends Continuation2 {
    public final ValueSourceImpl owner;
    public int result;
    public Object value;

    public ResumableContinuation(ValueSourceImpl valueSourceImpl, Continuation continuation) {
        super(continuation);
        this.owner = valueSourceImpl;
    }

    @Override // app.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits for the owner
        // to read.
        this.result |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend((Object) null, this);
    }
}
