package app.core;

import java.util.Comparator;
import java.util.List;

/** Small list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Adds every element of elements to list; true when the list changed (Kotlin's addAll). */
    /**
     * Removes from list, in place, the elements for which predicate gives removeWhen (Kotlin's
     * removeAll with true, retainAll with false); true when something was removed.
     */
    public static boolean filterInPlace(List list, kotlin.jvm.functions.Function1 predicate, boolean removeWhen) {
        boolean removed = false;
        java.util.Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if ((Boolean) predicate.invoke(iterator.next()) == removeWhen) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static boolean addAll(java.util.Collection list, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(list, elements);
    }

    /** The list as a read-only view. */
    public static <T> List<T> readOnly(List<T> list) {
        return java.util.Collections.unmodifiableList(list);
    }

    /**
     * The index of the first element with the same key as {@code item} ({@code key} a Function1
     * giving an element's key; by equality when null), or -1.
     */
    public static int indexOf(List list, Object item, Object key) {
        kotlin.jvm.functions.Function1 keyOf = (kotlin.jvm.functions.Function1) key;
        Object wanted = keyOf != null ? keyOf.invoke(item) : item;
        for (int index = 0; index < list.size(); index++) {
            Object element = list.get(index);
            if (java.util.Objects.equals(keyOf != null ? keyOf.invoke(element) : element, wanted)) {
                return index;
            }
        }
        return -1;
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

    /** A new list of list's elements followed by element (Kotlin's plus). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List plus(java.util.Collection list, Object element) {
        return kotlin.collections.CollectionsKt.plus(list, element);
    }
}
