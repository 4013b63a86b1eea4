package app.core;

import java.util.Comparator;
import java.util.List;

/** Sorting lists in place (Kotlin's sort and sortWith). */
public final class ListSorting {
    private ListSorting() {
    }

    @SuppressWarnings("unchecked")
    public static void sortWith(List list, Comparator comparator) {
        list.sort(comparator);
    }

    /** Sorts comparable elements in their natural order. */
    @SuppressWarnings("unchecked")
    public static void sort(List list) {
        list.sort(null);
    }
}
