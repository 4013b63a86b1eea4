package app.core;

/**
 * A stage of the launcher's start-up flow. Features register what runs when a recipe reaches a
 * stage (RolloutManager: the launcher setup at START); RouterCallbacks moves every recipe to
 * TERMS_MIGRATION when the update mode changes.
 */
public enum Phase {
    START,
    TERMS_MIGRATION
}
