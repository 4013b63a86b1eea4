/*
 * Runs ViewHolderSource.reload as a coroutine body. invoke makes a fresh copy bound to the
 * caller's completion and starts it, and invokeSuspend resumes that copy at its label, ending with
 * Unit once the reload returns or resumes.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda launched on a {@link ViewHolderSource}'s scope; kind 0 reloads its content.
 */
public final class ViewLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final ViewHolderSource source;
    public final int kind;
    /** The resume point: 0 on first entry, 1 after the reload. */
    private int label;

    public ViewLoadTask(ViewHolderSource source, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ViewLoadTask(source, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // create makes a new task with label 0 for each invoke and ignores the scope argument, so
        // each call starts its own reload.
        return ((ViewLoadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // The label is set before reload is called, so if reload suspends, the later
                // resume enters case 1 rather than starting a second reload.
                label = 1;
                if (source.reload(this) == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
    }

}
