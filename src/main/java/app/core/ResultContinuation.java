/*
 * Suspension state for a ResultOwner: on resumption it stores the result, sets the top flag bit
 * and re-enters handle with a null first argument and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends Continuation2 {
    public Object resultValue;
    public int stateFlags;

    public final ResultOwner owner;

    public ResultContinuation(ResultOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
