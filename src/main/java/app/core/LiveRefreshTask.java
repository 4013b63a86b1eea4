/*
 * Runs a LiveWrapper's loader and posts what it returns to the wrapper's observers, as a
 * two-argument coroutine lambda that create copies for each start.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas built as {@code new LiveRefreshTask(wrapper, null, kind)}. Kind 0 loads the
 * wrapper's value and posts it to its observers.
 */
public final class LiveRefreshTask extends SuspendLambdaBase implements CoroutineFunction {
    public final LiveWrapper wrapper;
    public final int kind;

    public LiveRefreshTask(LiveWrapper wrapper, Continuation completion, int kind) {
        super(2, completion);
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LiveRefreshTask(wrapper, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create, so every start has its own
        // continuation, then runs the body at once with Unit.
        return ((LiveRefreshTask) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption result is thrown here, before any loading starts.
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No refresh task " + kind);
        }
        // postValue hands the value over to the main thread, so the loader may run on a background
        // dispatcher.
        wrapper.postValue(wrapper.loader.invoke());
        return UnitValue.INSTANCE;
    }
}
