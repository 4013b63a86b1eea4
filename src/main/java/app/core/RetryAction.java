package app.core;

import kotlin.coroutines.Continuation;

/**
 * Retry buttons of error dialogs, built as {@code new RetryAction(target, null, kind)}. Kind 0:
 * the paywall's "no connection" dialog loads the paywall again.
 */
public final class RetryAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Object target;
    public final int kind;

    public RetryAction(Object target, Continuation completion, int kind) {
        super(3, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new RetryAction(target, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No retry action " + kind);
        }
        ((PaywallHost) target).reload();
        return UnitValue.INSTANCE;
    }
}
