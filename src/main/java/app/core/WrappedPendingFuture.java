package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Takes the outcome of another future once that one is done, while cancelling this one leaves
 * the other running.
 */
public final class WrappedPendingFuture extends PendingFuture implements Runnable {
    /** The future whose outcome this one takes; run() passes it on when it is done. */
    public ListenableFuture pending;

    @Override
    public void run() {
        ListenableFuture future = this.pending;
        if (future != null) {
            setFuture(future);
        }
    }

    @Override
    protected void afterDone() {
        this.pending = null;
    }
}
