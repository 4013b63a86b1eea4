/*
 * Runs one stage of a staged reveal as a small resumable state machine. invoke builds a fresh copy
 * through create and starts it, and invokeSuspend asks the shared reveal to show this stage. The
 * label field records whether that request already suspended, so a resume only checks the result.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * One stage of a staged reveal ({@link RevealContinuation}), launched as a child coroutine: it
 * shows stage {@link #stage} of {@link #reveal} and ends when that stage is shown.
 */
public final class ChildCoroutine extends SuspendLambdaBase implements CoroutineFunction {
    public final CoroutineScope3 reveal;
    public final int stage;
    public int label;

    public ChildCoroutine(CoroutineScope3 reveal, Continuation completion, int stage) {
        super(2, completion);
        this.reveal = reveal;
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs on a new instance, so its label starts at 0 whatever earlier runs
        // did.
        return ((ChildCoroutine) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ChildCoroutine(this.reveal, completion, this.stage);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Set before the call so that, when revealStage suspends and later resumes this
                // continuation, invokeSuspend takes case 1 rather than revealing again.
                this.label = 1;
                if (this.reveal.revealStage(this.stage, this) == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                // Any other label means invokeSuspend ran without invoke having set up the state.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
