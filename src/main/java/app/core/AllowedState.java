package app.core;

/**
 * Whether a theme may be shared: yes ({@link AllowedYes}), not an imported one
 * ({@link AllowedImported}), not one with Pro elements ({@link AllowedPro}).
 */
public abstract class AllowedState {
}
