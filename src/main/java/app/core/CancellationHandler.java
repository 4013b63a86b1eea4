package app.core;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancels a credential request's signal when the caller's wait is cancelled.
 */
public final class CancellationHandler implements Function1<Throwable, Unit> {
    private final CancellationSignal signal;
    private final int kind;

    public CancellationHandler(CancellationSignal signal, int kind) {
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        signal.cancel();
        return Unit.INSTANCE;
    }
}
