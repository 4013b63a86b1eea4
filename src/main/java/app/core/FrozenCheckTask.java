package app.core;

import android.os.SystemClock;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas built as {@code new FrozenCheckTask(watchdog, null, kind)}. Kind 14 is the
 * frozen-window check the watchdog launches when home is resumed and focused but its window did
 * not draw within the check delay: it records the time of the check (read back through
 * {@link TimeUtils#isTimedOut} so checks are spaced by the watchdog's timeout) and reports the
 * frozen window.
 */
public final class FrozenCheckTask extends SuspendLambdaBase implements CoroutineFunction {
    public final FrozenWindowWatchdog watchdog;
    public final int kind;

    public FrozenCheckTask(FrozenWindowWatchdog watchdog, Continuation completion, int kind) {
        super(2, completion);
        this.watchdog = watchdog;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FrozenCheckTask(watchdog, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FrozenCheckTask) create((Continuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 14) {
            throw new IllegalStateException("No frozen check task " + kind);
        }
        FrozenWindowWatchdog.lastCheckNanos = SystemClock.elapsedRealtimeNanos();
        ErrorLogger.logError(new IllegalStateException(
                "Home window did not draw within " + Delays.toMillis(watchdog.checkDelayNanos) + " ms"));
        return UnitValue.INSTANCE;
    }
}
