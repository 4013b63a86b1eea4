package app.core;

import java.util.Comparator;

/**
 * A chain of comparisons that stops at the first that differs (Guava's ComparisonChain). ACTIVE
 * still compares; LESS and GREATER have their answer and ignore further comparisons.
 */
public abstract class CompareChain {
    public static final CompareChain ACTIVE = new Ordering();
    public static final CompareChain LESS = new Decided(-1);
    public static final CompareChain GREATER = new Decided(1);

    /** The result so far: negative, zero or positive. */
    public abstract int identity();

    public abstract CompareChain compareInts(int i, int i2);

    /** false orders before true. */
    public abstract CompareChain compareBooleans(boolean z, boolean z2);

    /** true orders before false. */
    public abstract CompareChain compareBooleansReversed(boolean z, boolean z2);

    public abstract CompareChain compareWith(Object obj, Object obj2, Comparator comparator);

    /** A chain whose result is already known. */
    private static final class Decided extends CompareChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public int identity() {
            return result;
        }

        @Override
        public CompareChain compareInts(int i, int i2) {
            return this;
        }

        @Override
        public CompareChain compareBooleans(boolean z, boolean z2) {
            return this;
        }

        @Override
        public CompareChain compareBooleansReversed(boolean z, boolean z2) {
            return this;
        }

        @Override
        public CompareChain compareWith(Object obj, Object obj2, Comparator comparator) {
            return this;
        }
    }
}
