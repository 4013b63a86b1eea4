package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after the other on an executor: each task, when it ends, has the queue
 * start the next ({@link #scheduleNext}).
 */
public final class SerialTaskQueue {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void execute(Runnable task) {
        tasks.add(new TaskDispatcher3(22, task, this));
        if (!running) {
            scheduleNext();
        }
    }

    /** Starts the next task, if any. */
    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        running = next != null;
        if (next != null) {
            executor.execute(next);
        }
    }
}
