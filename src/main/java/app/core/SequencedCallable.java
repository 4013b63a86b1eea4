package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * A task of an {@link AppWrapper} sequencer (kind 8): calls {@link #callable} only if its
 * {@link SequencedExecutor} can still mark it started; a task cancelled before its turn gives a
 * cancelled future.
 */
public final class SequencedCallable implements FutureCallable {
    public final SequencedExecutor executor;
    public final FutureCallable callable;

    public SequencedCallable(SequencedExecutor executor, FutureCallable callable) {
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        if (!executor.trySetStarted()) {
            return Futures.immediateCancelledFuture();
        }
        return callable.call();
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
