package app.core;

/**
 * A piece of background work and the executor it runs on (a {@link SerialTaskExecutor}, so its
 * runs never overlap).
 */
public final class Worker {
    public final TaskExecutor executor;
    public final Runnable work;

    public Worker(TaskExecutor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
