package app.core;

/**
 * A position packed into a long: x float bits high, y float bits low; the static helpers read an
 * integer offset packed the same way (Compose's IntOffset).
 */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }

    public static PackedOffset of(float x, float y) {
        return new PackedOffset((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static boolean equalsImpl(long first, long second) {
        return first == second;
    }

    /** As IntOffset prints: "(x, y)". */
    public static String toName(long offset) {
        return "(" + (int) (offset >> 32) + ", " + (int) offset + ")";
    }
}
