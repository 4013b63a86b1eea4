package app.core;

import java.util.Collection;

/** Iterable helpers (Kotlin's collectionSizeOrDefault). */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** The size of items when it is a collection, else fallback. */
    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }
}
