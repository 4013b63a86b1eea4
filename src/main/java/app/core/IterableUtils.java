package app.core;

import java.util.Collection;

/** Sizes of iterables for presizing lists (Kotlin's collectionSizeOrDefault). */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
