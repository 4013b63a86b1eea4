package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks on a delegate executor; when the delegate rejects a task, the future fails with the
 * rejection instead of the caller seeing it (Guava's rejectionPropagatingExecutor).
 */
public final class RejectionPropagatingExecutor implements Executor {
    private final Executor delegate;
    private final PendingFuture future;
    public final int kind;

    public RejectionPropagatingExecutor(Executor delegate, PendingFuture future, int kind) {
        this.delegate = delegate;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
