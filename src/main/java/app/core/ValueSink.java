package app.core;

/** Receives one value (RouterCallbacks forwards a completed task or result to it). */
public interface ValueSink {
    void deliver(Object value);
}
