package app.core;

/** Puts its payload on a task queue once the queue is available. */
public interface QueueCallback {
    void enqueue(SerialDispatcher queue);
}
