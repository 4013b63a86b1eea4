/*
 * Adapts a two-argument suspending block into a coroutine body: invoke binds the scope to a fresh
 * copy and starts it, and invokeSuspend runs at the start and, if the block suspends, once more on
 * resume with the block's outcome.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda (kind 26) that runs {@code block} with its scope and completes {@code result}
 * with what it gives, or with what it throws.
 */
public final class InvokeBlock extends SuspendLambdaBase implements CoroutineFunction {
    public final CompletableValue result;
    public final CoroutineFunction block;
    public final int kind;
    private Object scope;
    private int label;

    public InvokeBlock(CompletableValue result, CoroutineFunction block, Continuation completion, int kind) {
        super(2, completion);
        this.result = result;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh copy with label 0, so one run's scope and label do not leak into
        // another run.
        InvokeBlock copy = new InvokeBlock(result, block, completion, kind);
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InvokeBlock) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        Object value;
        try {
            if (label == 0) {
                ResultUtils.throwOnFailure(outcome);
                // Label is set before the block is called, so a resume after suspension takes the
                // else branch and reads outcome as the block's value.
                label = 1;
                value = block.invoke(scope, this);
                // On suspension, result stays incomplete until the continuation resumes this
                // method.
                if (value == CoroutineState.COROUTINE_SUSPENDED) {
                    return value;
                }
            } else {
                ResultUtils.throwOnFailure(outcome);
                value = outcome;
            }
        } catch (Throwable e) {
            result.completeExceptionally(e);
            return UnitValue.INSTANCE;
        }
        result.complete(value);
        return UnitValue.INSTANCE;
    }
}
