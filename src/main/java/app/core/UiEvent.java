package app.core;

/**
 * An event from the user interface (a tap on a card or button) handed to a click handler.
 */
public interface UiEvent {
}
