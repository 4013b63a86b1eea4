/*
 * Wraps an array as a fixed-size list view backed by that array.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

/** Array helpers (Kotlin's asList). */
public final class PointUtil {
    private PointUtil() {
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }
}
