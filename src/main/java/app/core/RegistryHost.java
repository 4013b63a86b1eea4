package app.core;

/**
 * Takes the recipes features register (the application: RolloutManager casts its context to
 * this) and runs them through the start-up phases.
 */
public interface RegistryHost {
    void register(SlotState state);
}
