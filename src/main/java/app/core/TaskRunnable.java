package app.core;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The body of a {@link ListenableTask}: calls {@link #callable} and makes the task follow the
 * future it returns; a failure of the call fails the task.
 */
public final class TaskRunnable implements Runnable {
    public final ListenableTask future;
    public final AsyncCallable callable;

    public TaskRunnable(ListenableTask future, AsyncCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        // A task cancelled before its turn does not call.
        if (future.isDone()) {
            return;
        }
        try {
            ListenableFuture result = callable.call();
            if (result == null) {
                throw new NullPointerException("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? " + callable);
            }
            future.setFuture(result);
        } catch (Throwable t) {
            future.setException(t);
        }
    }

    @Override
    public String toString() {
        return callable.toString();
    }
}
