package app.core;

/**
 * Scrolls a position along one axis within bounds (vertical: top to bottom, else left to right):
 * {@link #limit} says how much of a step fits.
 */
public final class FlingHelper {
    public final FloatState position;
    public final boolean vertical;

    public FlingHelper(FloatState position, boolean vertical) {
        this.position = position;
        this.vertical = vertical;
    }

    /** The part of step that keeps the position within bounds. */
    public float limit(Bounds bounds, float step) {
        float min = vertical ? bounds.top : bounds.left;
        float max = vertical ? bounds.bottom : bounds.right;
        float target = Math.max(min, Math.min(max, position.value + step));
        return target - position.value;
    }
}
