package app.core;

import java.util.Collection;

/**
 * Kotlin's collection helpers as the Java files call them.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list of the collection's elements followed by element (Kotlin's plus). */
    public static <T> java.util.List<T> plus(Collection<? extends T> collection, T element) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }

    /** Moves the element at from to to, shifting the ones between (Kotlin's add(to, removeAt(from))). */
    public static <T> void move(int from, int to, java.util.List<T> list) {
        list.add(to, list.remove(from));
    }

    /** A list of the items (Kotlin's listOf). */
    public static <T> java.util.List<T> listOf(T[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    /** Fails on an index that overflowed past Integer.MAX_VALUE (Kotlin's throwIndexOverflow). */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** A new list of first's elements then second's (Kotlin's plus). */
    public static <T> java.util.List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    /** The index of the list's last item, -1 when empty (Kotlin's lastIndex). */
    public static int lastIndex(java.util.List<?> list) {
        return list.size() - 1;
    }

    /** Adds every element of the array to the collection; true when the collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    /**
     * The elements joined by the separator, each turned to text by transform (Kotlin's
     * joinToString). defaults is the Kotlin default-argument mask of the call: bits 1, 2 and 4 give
     * the ", " separator, an empty prefix and an empty postfix.
     */
    public static String join(Iterable<?> elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(elements, (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 || prefix == null ? "" : prefix,
                (defaults & 4) != 0 || postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** The size of a collection, else {@code defaultSize} (Kotlin's collectionSizeOrDefault, a capacity hint). */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** {@link #join} under Kotlin's name. */
    public static String joinToString(Iterable<?> elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return join(elements, separator, prefix, postfix, transform, defaults);
    }

    /** The elements sorted by comparator, as a new list (Kotlin's sortedWith). */
    public static <T> java.util.List<T> sortedWith(Iterable<? extends T> elements, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(elements, comparator);
    }

    /** The first count elements, or all when there are fewer (Kotlin's take). */
    public static <T> java.util.List<T> take(Iterable<? extends T> elements, int count) {
        return kotlin.collections.CollectionsKt.take(elements, count);
    }

    /** The list's first element, or null when it is empty (Kotlin's firstOrNull). */
    public static <T> T firstOrNull(java.util.List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
