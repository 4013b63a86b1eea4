package app.core;

import java.util.Collection;

/**
 * Capacity of a list built from an iterable: Kotlin's collectionSizeOrDefault.
 */
public final class CollectionCapacity {
    private CollectionCapacity() {
    }

    /** The same as {@link #collectionSizeOrDefault}. */
    public static int defaultCapacity(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The size of {@code iterable} when it is a Collection, else {@code defaultSize}. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** The same as {@link #collectionSizeOrDefault}. */
    /** The initial capacity of a hash map or set for {@code expectedSize} entries (Kotlin's mapCapacity). */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** {@link #collectionSizeOrDefault} as the JSON list reads call it. */
    public static int capacity(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
