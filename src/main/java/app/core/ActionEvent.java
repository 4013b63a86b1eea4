package app.core;

/**
 * An event handed to {@link ActionListener#onEvent}; no members are called on it.
 */
public interface ActionEvent {
}
