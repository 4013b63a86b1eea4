package app.core;

/**
 * Companion of {@link HomeTile} (no statics of its own).
 */
public final class HomeTileCompanion {
}
