package app.core;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers built as {@code new UseFreeAction(action, null, kind)}. Kind 0: the "use
 * the free version" button of the Pro benefits sheet runs what the sheet's caller gave for it.
 */
public final class UseFreeAction extends SuspendLambdaBase implements ButtonClickListener {
    public final Factory action;
    public final int kind;

    public UseFreeAction(Factory action, Continuation completion, int kind) {
        super(3, completion);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new UseFreeAction(action, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No use-free action " + kind);
        }
        action.invoke();
        return UnitValue.INSTANCE;
    }
}
