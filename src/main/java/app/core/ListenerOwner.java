package app.core;

/**
 * What a {@link SelectionListener} listens on.
 */
public interface ListenerOwner {
}
