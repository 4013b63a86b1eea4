package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The {@link CoroutineOwner} the launcher's module binds (TaskDispatcher2 28, ItemFactory 28).
 * None of its steps has work to wait for, so each completes at once: runSuspend gives back its
 * input, proceed its flag, runSuspending Unit.
 */
public final class ImmediateCoroutineOwner implements CoroutineOwner {
    @Override
    public Object runSuspend(Object input, Continuation continuation) {
        return input;
    }

    @Override
    public Object runSuspending(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object proceed(boolean flag, Continuation continuation) {
        return flag;
    }
}
