package app.core;

/**
 * Float equality as Kotlin's data classes compare floats ({@code Float.compare(a, b) == 0}), and a
 * length in dp boxed as a value (Compose's Dp), as Dp compares its values.
 */
public final class FloatCompare {
    /** The length this boxes, in dp (Compose's Dp value). */
    public final float value;

    /** A length of {@code value} dp, boxed as Compose boxes its Dp values. */
    public FloatCompare(float value) {
        this.value = value;
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static boolean isZero(float value) {
        return value == 0.0f;
    }
}
