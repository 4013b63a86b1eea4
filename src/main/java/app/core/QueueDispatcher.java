package app.core;

/** Runs the tasks handed to it, in order. */
public interface QueueDispatcher {
    void enqueue(Runnable task);
}
