/*
 * Wraps a ScheduledFuture so that disposing the handle cancels the scheduled work.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ScheduledFuture;

/**
 * Lets a scheduled future be disposed through the DisposableHandle interface.
 */
public final class DisposableFutureHandle implements DisposableHandle {
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override // app.core.DisposableHandle
    public final void dispose() {
        // Passing false means a run already in progress is not interrupted; only a run that has
        // not started yet is stopped.
        this.future.cancel(false);
    }

    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
