package app.core;

import kotlin.coroutines.Continuation;

/**
 * The button handler used when a caller gives none: pressing the button does nothing more than
 * the dialog itself does (closing it, when the button closes it).
 */
public final class DefaultClickListener extends SuspendLambdaBase implements ButtonClickListener {
    public DefaultClickListener(int arity, int unusedMode, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return new DefaultClickListener(3, 0, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
