/*
 * Wraps each submitted Runnable in a FuturePendingTask, passes that to the executor and returns
 * it, so the caller holds a handle to the work it queued.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs crash reporting's work on an executor.
 */
public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public FuturePendingTask submit(Runnable task) {
        FuturePendingTask future = new FuturePendingTask(task);
        executor.execute(future);
        return future;
    }
}
