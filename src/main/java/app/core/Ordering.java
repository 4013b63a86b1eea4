/*
 * Comparison-chain step that turns the sign of each int, boolean or comparator result into one of
 * three chain constants, so callers compare through a single mapping.
 */
package app.core;

import java.util.Comparator;

public final class Ordering extends CompareChain {
    /**
     * Only the sign counts: -5 gives LESS, 7 gives GREATER, and 0 gives ACTIVE.
     */
    public static CompareChain fromInt(int i) {
        if (i < 0) {
            return CompareChain.LESS;
        }
        if (i > 0) {
            return CompareChain.GREATER;
        }
        return CompareChain.ACTIVE;
    }

    @Override
    public final int identity() {
        return 0;
    }

    @Override
    public final CompareChain compareInts(int i, int i2) {
        return fromInt(Integer.compare(i, i2));
    }

    @Override
    public final CompareChain compareBooleans(boolean z, boolean z2) {
        return fromInt(Boolean.compare(z, z2));
    }

    @Override
    public final CompareChain compareBooleansReversed(boolean z, boolean z2) {
        // The arguments are swapped, so true orders before false. For (true, false),
        // Boolean.compare(false, true) is -1, which gives LESS.
        return fromInt(Boolean.compare(z2, z));
    }

    @Override
    public final CompareChain compareWith(Object obj, Object obj2, Comparator comparator) {
        return fromInt(comparator.compare(obj, obj2));
    }
}
