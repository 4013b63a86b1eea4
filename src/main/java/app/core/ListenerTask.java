package app.core;

import kotlin.coroutines.Continuation;

/**
 * A phase task with no work of its own (kind 1): it tells its listener at once that it is done,
 * so the state it is registered for is left without waiting (DispatchLambda 0's onboarding exit).
 */
public final class ListenerTask implements CoroutineFunction {
    public final int kind;

    public ListenerTask(int arity, int kind, Continuation completion) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener, Object completion) {
        if (kind != 1) {
            throw new IllegalStateException("No listener task " + kind);
        }
        ((Listener) listener).dismiss();
        return UnitValue.INSTANCE;
    }
}
