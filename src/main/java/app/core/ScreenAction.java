package app.core;

/**
 * An action a screen runs when its step completes.
 */
public interface ScreenAction {
    void dispatch();
}
