package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda launched on a purchase's scope; kind 17 goes on with the purchase after the
 * email notice by handing the {@link PurchaseFlow} to the continue callback.
 */
public final class ColorLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final PurchaseFlow flow;
    public final ActionFunction callback;
    public final int kind;

    public ColorLoadTask(PurchaseFlow flow, ActionFunction callback, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ColorLoadTask(flow, callback, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ColorLoadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        callback.invoke(flow);
        return kotlin.Unit.INSTANCE;
    }
}
