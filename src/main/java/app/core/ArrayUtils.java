package app.core;

import java.util.Arrays;
import java.util.List;

/** Array helpers (Kotlin's ArraysKt). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The element at index, or null when index is outside the array or the array is null. */
    public static Object getOrNull(int index, Object[] array) {
        return array != null && index >= 0 && index < array.length ? array[index] : null;
    }

    /** A list of the elements in order. */
    public static List toList(Object[] array) {
        return Arrays.asList(array.clone());
    }
}
