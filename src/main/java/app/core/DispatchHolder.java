package app.core;

/**
 * Holds the {@link EventDispatcher} events are handed to.
 */
public final class DispatchHolder {
    public final Object dispatcher;

    public DispatchHolder(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
