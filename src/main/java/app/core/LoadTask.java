package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambdas that load something, picked by kind. Kind 2 runs a configuration's load
 * function, forced or not.
 */
public final class LoadTask extends SuspendLambdaBase implements CoroutineFunction {
    public final int kind;
    public final Object target;
    public final boolean force;
    public int label;

    public LoadTask(Object target, boolean force, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LoadTask(target, force, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadTask) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 2) {
            throw new IllegalStateException("No load task " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                label = 1;
                Object loaded = ((LoadConfig) target).load.invoke(force, this);
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
