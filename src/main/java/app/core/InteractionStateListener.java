package app.core;

/**
 * Hears when the user starts and stops moving the wallpaper in the crop view; the view casts it to
 * the {@link ChipContainerHolder} it locks while the user drags.
 */
public interface InteractionStateListener {
}
