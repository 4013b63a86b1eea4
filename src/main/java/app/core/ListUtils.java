package app.core;

import java.util.Comparator;
import java.util.List;

/** Small list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Removes and returns the last element; null for an empty list. */
    public static Object popLast(List list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }

    /** A read-only list of the elements in order (Kotlin's listOf). */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** The elements sorted by comparator, in a new list (Kotlin's sortedWith). */
    public static <T> List<T> sortedWith(Iterable<? extends T> elements, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }
}
