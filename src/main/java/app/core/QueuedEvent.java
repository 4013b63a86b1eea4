package app.core;

/** An event waiting in a SerialDispatcher's queue. */
public interface QueuedEvent {
    /** Runs the event on the dispatcher that dequeued it. */
    void run(SerialDispatcher dispatcher) throws java.io.IOException;
}
