/*
 * A two-argument suspend lambda that answers the icon pack in use from its manager; each invoke
 * copies it onto the caller's continuation through create and runs that copy's body once.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas that read the icon pack setting, picked by kind. Kind 16 gives the icon pack in
 * use ({@link IconPackManager#currentIconPack}).
 */
public final class IconLoadRequest extends SuspendLambdaBase implements CoroutineFunction {
    public final IconPackManager manager;
    public final int kind;

    public IconLoadRequest(IconPackManager manager, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new IconLoadRequest(manager, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The copy starts with Unit as its resumed value, so throwOnFailure passes and the kind
        // check runs.
        return ((IconLoadRequest) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Any kind but 16 throws.
        if (kind != 16) {
            throw new IllegalStateException("No icon pack request " + kind);
        }
        return manager.currentIconPack();
    }
}
