package app.core;

/** Sizes of iterables, for the capacity of lists made from them. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or defaultSize for another iterable (Kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }
}
