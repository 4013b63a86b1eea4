package app.core;

/**
 * A value packed into one long (as Compose packs a colour or a pair of floats), boxed so it can go
 * where an object is needed; two boxes are equal when their longs are.
 */
public final class LongCompare {
    /** Stands where Kotlin reads the companion object; it holds no value. */
    public static final int companion = 0;
    /** The pair (NaN, NaN) packed as two floats: a size that is not specified. */
    public static final long UnspecifiedPackedFloats = 0x7FC000007FC00000L;
    /** A colour that is not specified (Compose's Color.Unspecified packed): what a colour saved as false restores to. */
    public static final long ZERO = 16L;

    public final long value;

    public LongCompare(long value) {
        this.value = value;
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongCompare && ((LongCompare) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "LongCompare(value=" + value + ')';
    }
}
