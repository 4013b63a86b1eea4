package app.core;

import java.util.Collection;

/**
 * Kotlin's collection helpers as the Java files call them.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Adds every element of the array to the collection; true when the collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
