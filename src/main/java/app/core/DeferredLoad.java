package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambdas run on a blocking event loop, by kind; kind 24 sends a change signal on a
 * {@link FileWatcher}'s channel, waiting while the channel is full, and gives the sent result.
 */
public final class DeferredLoad extends SuspendLambdaBase implements CoroutineFunction {
    public final Object target;
    public final int kind;
    private int label;

    public DeferredLoad(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DeferredLoad(target, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DeferredLoad) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 24) {
            throw new IllegalStateException("No deferred load " + kind);
        }
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                if (((FileWatcher) target).channel.send(Unit.INSTANCE, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new SendResult(Unit.INSTANCE);
    }
}
