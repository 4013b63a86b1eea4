package app.core;

/**
 * Holds the {@link Worker} whose work it starts.
 */
public final class WorkerOwner {
    public final Worker worker;

    public WorkerOwner(Worker worker) {
        this.worker = worker;
    }
}
