/*
 * A suspend lambda that waits for a CompletableValue and yields its value. invoke builds a fresh
 * frame through create and runs invokeSuspend, a two-step state machine kept in label.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Suspend lambda (kind 0) that waits for {@code value} to complete and gives its value. */
public final class AwaitBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final CompletableValue value;
    public final int kind;
    private int label;

    public AwaitBlock(CompletableValue value, Continuation completion, int kind) {
        super(2, completion);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new AwaitBlock(value, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AwaitBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        ResultUtils.throwOnFailure(outcome);
        // label becomes 1 before the await, so when this frame is resumed it returns the awaited
        // value as outcome instead of awaiting again.
        if (label == 0) {
            label = 1;
            return value.await(this);
        }
        return outcome;
    }
}
