package app.core;

/**
 * Where a card sits: the sort index of its section in the wallpaper collection.
 */
public final class GradientInfo {
    public final int section;

    public GradientInfo(int section) {
        this.section = section;
    }
}
