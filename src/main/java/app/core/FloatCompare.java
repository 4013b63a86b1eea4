package app.core;

/**
 * Float equality as Kotlin's data classes compare floats ({@code Float.compare(a, b) == 0}).
 */
public final class FloatCompare {
    private FloatCompare() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static boolean isZero(float value) {
        return value == 0.0f;
    }
}
