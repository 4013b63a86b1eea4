package app.core;

/**
 * Takes a change to a theme's state.
 */
public interface StateConsumer {
    void accept(StateUpdate update);
}
