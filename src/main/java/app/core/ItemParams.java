package app.core;

/**
 * A box child's own alignment in the box, as {@link android.view.Gravity} flags; 0 takes the
 * box's alignment.
 */
public final class ItemParams {
    public final int gravity;

    public ItemParams(int gravity) {
        this.gravity = gravity;
    }
}
