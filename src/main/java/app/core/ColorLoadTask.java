package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda launched on a purchase's scope; kind 17 goes on with the purchase after the
 * email notice by handing the {@link PurchaseFlow} to the continue callback. Kind 28 is the task
 * of a {@link SaveSystemProvider}'s request on the database: it answers whether the database is
 * open.
 */
public final class ColorLoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final PurchaseFlow flow;
    public final ActionFunction callback;
    public final int kind;
    public final SaveSystemProvider provider;

    public ColorLoadTask(PurchaseFlow flow, ActionFunction callback, Continuation completion, int kind) {
        super(2, completion);
        this.flow = flow;
        this.callback = callback;
        this.provider = null;
        this.kind = kind;
    }

    public ColorLoadTask(SaveSystemProvider provider, Continuation completion, int kind) {
        super(2, completion);
        this.flow = null;
        this.callback = null;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return provider != null ? new ColorLoadTask(provider, completion, kind) : new ColorLoadTask(flow, callback, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ColorLoadTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 28) {
            return ((androidx.room.RoomDatabase) provider.source).isOpen();
        }
        callback.invoke(flow);
        return kotlin.Unit.INSTANCE;
    }
}
