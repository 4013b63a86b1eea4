package app.core;

/**
 * Told a position: when a delayed position update runs, or the position a snapping list settled
 * on ({@link #onPositionChanged}).
 */
public interface PositionListener {
    void apply(int position);

    /** The position a snapping list settled on; the same as {@link #apply}. */
    default void onPositionChanged(int position) {
        apply(position);
    }
}
