package app.core;

import java.util.concurrent.FutureTask;

/** A task handed to an executor, which can be waited for. */
public final class FuturePendingTask extends FutureTask<Object> implements PendingTask {
    public FuturePendingTask(Runnable task) {
        super(task, null);
    }
}
