package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The cancellable wait for a credential (kotlinx.coroutines' CancellableContinuationImpl, as
 * suspendCancellableCoroutine makes it), with the resume mode first: the provider's callback
 * resumes it, cancelling the caller runs the cancellation handler.
 */
public final class CredentialJob extends CancellableContinuationImpl<Object> {
    public CredentialJob(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    /** Ties the wait to the caller's job, so cancelling the job cancels the wait. */
    public void start() {
        initCancellability();
    }

    public void setCancellationHandler(Function1<? super Throwable, kotlin.Unit> handler) {
        invokeOnCancellation(handler);
    }

    /** Ends the wait with the first value dispatched to it; later ones are dropped. */
    public void dispatch(Object value) {
        if (isActive()) {
            resumeWith(value);
        }
    }

    /** The credential restore ran: the job goes on with its result. */
    public void onCredentialRestoreTask(CredentialRestoreTask task) {
        dispatch(task.result);
    }

    /** The wait's state: {@link IdleState#INSTANCE} while it has no outcome, else the outcome it ended with. */
    public Object getState() {
        return isActive() ? IdleState.INSTANCE : getState$kotlinx_coroutines_core();
    }

    /** Ends the wait with the outcome: a result, or a {@link WallpaperFailure} whose error the caller then gets. */
    public void emit(Object outcome) {
        if (outcome instanceof WallpaperFailure) {
            resumeWith(kotlin.ResultKt.createFailure(((WallpaperFailure) outcome).error));
        } else {
            resumeWith(outcome);
        }
    }
}
