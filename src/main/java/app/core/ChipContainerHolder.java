package app.core;

/**
 * The controls over the wallpaper crop view, locked while the user moves the wallpaper: a chip
 * and the container of the other controls.
 */
public final class ChipContainerHolder implements InteractionStateListener {
    public final Object chip;
    public final Object container;

    public ChipContainerHolder(Object chip, Object container) {
        this.chip = chip;
        this.container = container;
    }
}
