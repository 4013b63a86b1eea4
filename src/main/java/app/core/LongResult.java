package app.core;

/**
 * Two floats packed into one long: x in the high 32 bits, y in the low 32 bits (as a 2D velocity
 * is passed around).
 */
public final class LongResult {
    private LongResult() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** Text form, e.g. "(12.5, -3.0) px/sec". */
    public static String describe(long packed) {
        return "(" + unpackX(packed) + ", " + unpackY(packed) + ") px/sec";
    }
}
