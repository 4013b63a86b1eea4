package app.core;

/**
 * Holds the queue a task record hands its requests to.
 */
public final class QueueHolder {
    public final PlaybackQueue queue;

    public QueueHolder(PlaybackQueue queue) {
        this.queue = queue;
    }
}
