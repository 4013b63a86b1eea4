package app.core;

/**
 * A point packed into one long: the x float's bits in the high 32 bits, y's in the low 32.
 * {@link #UNSPECIFIED} (two NaN floats) means no point.
 */
public final class PackedPoint {
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long packedValue;

    public PackedPoint(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Whether either coordinate is not a finite number. */
    public static boolean isInvalid(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >>> 32));
        float y = Float.intBitsToFloat((int) packedValue);
        return !Float.isFinite(x) || !Float.isFinite(y);
    }
}
