/*
 * Holds a closed float interval and answers membership and emptiness by direct comparison, for
 * code typed against Kotlin's ClosedFloatingPointRange.
 */
package app.core;

import kotlin.ranges.ClosedFloatingPointRange;

/** A closed range of floats, start to endInclusive (Kotlin's {@code a..b} on floats). */
public final class ScaleRange implements ClosedFloatingPointRange<Float> {
    public final float start;
    public final float endInclusive;

    public ScaleRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public boolean contains(Float value) {
        return value >= start && value <= endInclusive;
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound, which fails every comparison, makes the range
        // empty; start 5 with end 1 is empty too.
        return !(start <= endInclusive);
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return endInclusive;
    }
}
