package app.core;

/**
 * Companion of {@link FastScrollController}; its delays are the controller's SHOW_DELAY and
 * HIDE_DELAY statics.
 */
public final class FastScrollControllerCompanion {
}
