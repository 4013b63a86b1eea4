package app.core;

/**
 * A message of a {@link PlaybackQueue}: its kind ({@link #what}) and the block it runs on the
 * queue's thread.
 */
public final class Message implements Runnable {
    public final int what;
    public final PlaybackQueue queue;
    public final QueueBlock block;

    public Message(int what, PlaybackQueue queue, QueueBlock block) {
        this.what = what;
        this.queue = queue;
        this.block = block;
    }

    @Override
    public void run() {
        block.run(queue);
    }
}
