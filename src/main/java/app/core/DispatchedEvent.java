package app.core;

/**
 * An event handed to an {@link EventDispatcher}: its name and what it carries.
 */
public final class DispatchedEvent {
    public final String name;
    public final Object payload;

    public DispatchedEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
