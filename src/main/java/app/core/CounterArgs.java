package app.core;

/**
 * The second argument a counter step receives; the step only counts, so it reads nothing from it.
 */
public interface CounterArgs {
}
