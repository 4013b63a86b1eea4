package app.core;

/**
 * Runs a {@link Worker}'s work, by kind; kind 0 runs it once.
 */
public final class WorkerRunnable implements Runnable {
    public final Worker worker;
    public final int kind;

    public WorkerRunnable(Worker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No worker run " + kind);
        }
        worker.work.run();
    }
}
