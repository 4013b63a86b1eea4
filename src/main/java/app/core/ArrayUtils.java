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

    /**
     * The elements joined with {@code separator} (Kotlin's {@code joinToString}); a set bit 1 of
     * mask puts the separator back to its default ", ", and {@code prefix} is used only when bit 2
     * is clear.
     */
    public static String joinToString(Object[] array, CharSequence separator, CharSequence prefix, int mask) {
        return kotlin.collections.ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix, "", -1, "...", null);
    }

    /**
     * Copies {@code source} from {@code startIndex} to its end into {@code destination} at
     * {@code destinationOffset} (Kotlin's copyInto; {@code defaults} marks the defaulted arguments,
     * here the end index). Returns the destination.
     */
    public static Object[] copyInto(int destinationOffset, int startIndex, int defaults, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
        return destination;
    }
}
