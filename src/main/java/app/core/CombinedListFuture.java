package app.core;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future that waits for a list of futures and then runs its {@link CombineTask} (Guava's
 * CombinedFuture, which the library keeps to itself). When allMustSucceed, the first input that
 * fails or is cancelled fails it at once; otherwise the task runs whatever the inputs ended with.
 */
public final class CombinedListFuture extends AbstractFuture<Object> {
    public final FutureList futures;
    public final boolean allMustSucceed;
    public CombineTask task;
    private final AtomicInteger remaining;

    public CombinedListFuture(FutureList futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.futures.size());
    }

    /** Starts waiting for the inputs; with none, the task runs at once. */
    public void init() {
        if (futures.futures.isEmpty()) {
            task.execute();
            return;
        }
        for (ListenableFuture<?> input : futures.futures) {
            input.addListener(() -> onInputDone(input), MoreExecutors.directExecutor());
        }
    }

    private void onInputDone(ListenableFuture<?> input) {
        if (allMustSucceed && !isDone()) {
            try {
                input.get();
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                setException(e);
                return;
            }
        }
        if (remaining.decrementAndGet() == 0) {
            task.execute();
        }
    }

    void complete(Object value) {
        set(value);
    }

    void follow(ListenableFuture<?> future) {
        if (future == null) {
            setException(new NullPointerException("AsyncCallable.call returned null instead of a Future"));
            return;
        }
        setFuture((ListenableFuture<Object>) future);
    }

    void fail(Throwable t) {
        setException(t);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            for (ListenableFuture<?> input : futures.futures) {
                input.cancel(wasInterrupted());
            }
        }
    }
}
