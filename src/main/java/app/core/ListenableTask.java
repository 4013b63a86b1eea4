package app.core;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future completed by running it: {@link #run()} runs {@link #task}, which hands this future the
 * future its callable returns (Guava's TrustedListenableFutureTask for an AsyncCallable).
 */
public final class ListenableTask<V> extends AbstractFuture<V> implements Runnable {
    public TaskRunnable task;

    @Override
    public void run() {
        TaskRunnable current = task;
        if (current != null) {
            current.run();
        }
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected void afterDone() {
        // A finished task no longer needs its callable.
        task = null;
    }
}
