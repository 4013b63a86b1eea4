package app.core;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Integer and range arithmetic as Kotlin's stdlib does it.
 */
public final class IntMath {
    private IntMath() {
    }

    /** The 5-bit segment of index at the given shift (0..31), one level of a 32-way trie. */
    public static int indexSegment(int index, int shift) {
        return (index >> shift) & 31;
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** from until to: the ints from inclusive to exclusive. */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
