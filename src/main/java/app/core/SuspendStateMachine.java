/*
 * Continuation that stores the resumed result and re-enters the host's execute with itself, so the
 * host can continue from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendStateMachine extends Continuation2 {
    public Mutex owner;
    public final SuspendFunctionHost coroutine;
    public Object savedResult;
    public Object savedInput;
    public int label;

    public SuspendStateMachine(SuspendFunctionHost combinedContext, Continuation continuation) {
        super(continuation);
        this.coroutine = combinedContext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Sets the sign bit of label and keeps its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.execute(null, this);
    }
}
