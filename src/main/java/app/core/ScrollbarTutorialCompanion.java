package app.core;

/**
 * Companion of {@link ScrollbarTutorial}; its delay is the HAND_DELAY static.
 */
public final class ScrollbarTutorialCompanion {
}
