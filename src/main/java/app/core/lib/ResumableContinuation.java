package app.core.lib;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation that a callback resumes, as suspendCancellableCoroutine makes it
 * (kotlinx.coroutines' CancellableContinuationImpl, which the library publishes only to inlined
 * code), with the resume mode first: {@link #continuation} is what the callback resumes,
 * {@link #getResult} what the suspending call returns.
 */
public final class ResumableContinuation {
    public final CancellableContinuation<Object> continuation;
    private final CancellableContinuationImpl<Object> impl;

    public ResumableContinuation(int resumeMode, Continuation delegate) {
        this.impl = new CancellableContinuationImpl<Object>(delegate, resumeMode);
        this.continuation = impl;
    }

    /** Ties the continuation to its job, so cancelling the job cancels the wait. */
    public void initCancellability() {
        impl.initCancellability();
    }

    /** The value to return from the suspending call: the result, or COROUTINE_SUSPENDED. */
    public Object getResult() {
        return impl.getResult();
    }
}
