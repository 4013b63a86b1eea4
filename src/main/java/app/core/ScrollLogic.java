package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Turns scroll deltas into scrolling of a list along one axis: a delta becomes an offset on the
 * axis ({@link #toOffset}, an offset packed as two floats, x high), reversed when the list scrolls
 * the other way ({@link #reverseIfNeeded}), and is handed to the list ({@link #dispatchScroll}),
 * which gives back what it consumed.
 */
public final class ScrollLogic {
    public final boolean vertical;
    public final boolean reverseDirection;
    /** Scrolls the list by a delta in pixels and gives back the part it consumed. */
    public final Function1<Float, Float> scrollBy;
    /** What the scroll is dispatched from (the list's scroll scope). */
    public final Object scope;

    public ScrollLogic(boolean vertical, boolean reverseDirection, Function1<Float, Float> scrollBy, Object scope) {
        this.vertical = vertical;
        this.reverseDirection = reverseDirection;
        this.scrollBy = scrollBy;
        this.scope = scope;
    }

    public long toOffset(float delta) {
        return vertical ? pack(0f, delta) : pack(delta, 0f);
    }

    public float toFloat(long offset) {
        return vertical ? Float.intBitsToFloat((int) offset) : Float.intBitsToFloat((int) (offset >>> 32));
    }

    public long reverseIfNeeded(long offset) {
        if (!reverseDirection) {
            return offset;
        }
        return pack(-Float.intBitsToFloat((int) (offset >>> 32)), -Float.intBitsToFloat((int) offset));
    }

    /** Scrolls by offset (source 1 is the user's own input) and gives back the consumed offset. */
    public long dispatchScroll(Object scope, long offset, int source) {
        Float consumed = scrollBy.invoke(toFloat(offset));
        return toOffset(consumed);
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
