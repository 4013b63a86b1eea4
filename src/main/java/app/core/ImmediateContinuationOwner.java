package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The {@link ContinuationOwner} the launcher's module binds (TaskDispatcher2 28, RowFactory 1).
 * Running and resuming it have no work to wait for, so both complete at once with Unit.
 */
public final class ImmediateContinuationOwner implements ContinuationOwner {
    @Override
    public Object runSuspend(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object resume(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
