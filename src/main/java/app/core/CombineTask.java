package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The step a {@link CombinedListFuture} runs once its inputs are done (Guava's CombinedFuture
 * tasks): a Callable whose value completes the future, or {@link AsyncWork} whose future the
 * combined future follows, on the given executor (directly when none).
 */
public final class CombineTask implements Runnable {
    public final CombinedListFuture future;
    public final Callable callable;
    public final AsyncWork work;
    public final Executor executor;

    public CombineTask(CombinedListFuture future, Callable callable) {
        this.future = future;
        this.callable = callable;
        this.work = null;
        this.executor = MoreExecutors.directExecutor();
    }

    public CombineTask(CombinedListFuture future, AsyncWork work, Executor executor) {
        this.future = future;
        this.callable = null;
        this.work = work;
        this.executor = executor;
    }

    /** Runs the step on the executor; a rejected execution fails the future. */
    public void execute() {
        try {
            executor.execute(this);
        } catch (RuntimeException e) {
            future.fail(e);
        }
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            if (callable != null) {
                future.complete(callable.call());
            } else {
                future.follow(work.call());
            }
        } catch (Throwable t) {
            future.fail(t);
        }
    }
}
