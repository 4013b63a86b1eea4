package app.core;

/**
 * The owner of queued requests: the holder of the queue they go to.
 */
public final class TaskRecord {
    public final QueueHolder queueHolder;

    public TaskRecord(QueueHolder queueHolder) {
        this.queueHolder = queueHolder;
    }
}
