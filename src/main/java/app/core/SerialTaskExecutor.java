/*
 * Wraps each task so that, when it ends or throws, scheduleNext hands the next wrapper to the
 * inherited executor; enqueue starts this chain only when active is null.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to {@link #enqueue} one after another, in order, on its executor.
 */
public class SerialTaskExecutor extends TaskExecutor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialTaskExecutor(Executor executor) {
        super(executor);
    }

    public synchronized void enqueue(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    /**
     * Synchronized with enqueue, so a wrapper ending at the same moment a task is added cannot
     * start a second chain.
     */
    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
