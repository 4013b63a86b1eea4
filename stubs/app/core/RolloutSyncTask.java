package app.core;

import dralalio.launcher.util.exception.ServerUnreachableException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the rollout sync with the launcher backend (not part of this build), the suspend
 * (scope) block LauncherSetupCoroutine 5 runs on the IO dispatcher when AvailabilityChecker says a
 * sync is available (it never does here). There is no backend, so it fails as an unreachable
 * server.
 */
public final class RolloutSyncTask extends SuspendLambdaBase implements CoroutineFunction {
    /** The RolloutManager whose rollouts are synced. */
    public final Object manager;
    public final int kind;

    public RolloutSyncTask(Object manager, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RolloutSyncTask(manager, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RolloutSyncTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Thrown through Kotlin, as the IOException is checked in Java.
        ResultUtils.throwOnFailure(ResultKt.createFailure(new ServerUnreachableException()));
        return Unit.INSTANCE;
    }
}
