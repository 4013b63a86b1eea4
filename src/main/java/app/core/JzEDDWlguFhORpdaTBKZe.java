package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx.coroutines' cancellable continuation, for state machines that suspend on a callback:
 * made with the resume mode and the intercepted frame, then made cancellable, given a cancellation
 * handler and asked for its result (COROUTINE_SUSPENDED until the callback resumes it).
 */
public class JzEDDWlguFhORpdaTBKZe<T> extends CancellableContinuationImpl<T> {
    public JzEDDWlguFhORpdaTBKZe(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** Makes the continuation cancelled with its coroutine's job (initCancellability). */
    public void Bc3WrHgfSRDO3() {
        initCancellability();
    }

    /** Runs {@code handler} when the continuation is cancelled (invokeOnCancellation). */
    public void iFor8SVLwiogzFKKahzkmdaTmq(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    /** The result: COROUTINE_SUSPENDED while the callback has not resumed it (getResult). */
    public Object nHc1aTc1iWpuwcepiX27tBpFaHaC() {
        return getResult();
    }
}
