package app.core;

/**
 * The block of a queue message about one request: run on the queue's thread, it records the
 * request as handled.
 */
public final class QueueBlock {
    public final int requestId;

    public QueueBlock(int requestId) {
        this.requestId = requestId;
    }

    public void run(PlaybackQueue queue) {
        queue.handled.add(requestId);
    }
}
