package app.core;

/**
 * A value packed into one long (as Compose packs a colour or a pair of floats), boxed so it can go
 * where an object is needed; two boxes are equal when their longs are.
 */
public final class LongCompare extends PackedColor {
    /** Stands where Kotlin reads the companion object; it holds no value. */
    public static final int companion = 0;
    /** The pair (NaN, NaN) packed as two floats: a size that is not specified. */
    public static final long UnspecifiedPackedFloats = 0x7FC000007FC00000L;
    /** A colour that is not specified (Compose's Color.Unspecified packed): what a colour saved as false restores to. */
    public static final long ZERO = 16L;

    public final long value;

    public LongCompare(long value) {
        super(value);
        this.value = value;
    }

    /** A packed colour with its alpha multiplied by alpha (0 to 1). */
    public static long scale(long color, float alpha) {
        int argb = ColorUtil.toArgb(color);
        int a = Math.round(((argb >>> 24) & 0xff) * alpha);
        return ColorUtil.colorOf(((long) a << 24 | (argb & 0xffffffL)) & 0xffffffffL);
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
