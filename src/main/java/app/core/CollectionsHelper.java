package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers joined to Kotlin's collection functions. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    /** The first element of the list; throws for an empty list (Kotlin's first()). */
    /** A new list of first's elements then second's. */
    public static java.util.ArrayList plus(java.util.Collection first, java.util.Collection second) {
        java.util.ArrayList all = new java.util.ArrayList(first.size() + second.size());
        all.addAll(first);
        all.addAll(second);
        return all;
    }

    public static Object first(java.util.List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** The first element of the iterable; throws for an empty one (Kotlin's first()). */
    public static Object firstElement(Iterable elements) {
        return kotlin.collections.CollectionsKt.first(elements);
    }

    /**
     * Appends the elements to buffer, each through transform, between prefix and postfix and
     * separated by separator (Kotlin's joinTo). Bit k of defaults means argument k was left out and
     * takes Kotlin's default (postfix "", limit -1, truncated "...", no transform).
     */
    public static Appendable joinTo(Iterable elements, Appendable buffer, CharSequence separator,
            CharSequence prefix, Function1 transform, int defaults) {
        return CollectionsKt.joinTo(elements, buffer, separator, prefix, "", -1, "...", transform);
    }

    /**
     * The elements, each through transform, joined by separator between prefix and postfix
     * (Kotlin's joinToString). Bit k of defaults means argument k was left out and takes Kotlin's
     * default: bit 1 separator ", ", 2 prefix "", 3 postfix "", 4 limit -1, 5 truncated "...",
     * 6 no transform.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(elements,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    /** A new list of the items followed by item (Kotlin's Collection.plus). */
    public static java.util.List plus(java.util.Collection items, Object item) {
        return kotlin.collections.CollectionsKt.plus(items, item);
    }

    /** A new list with the first list's items followed by the second's (Kotlin's plus). */
    public static java.util.List concat(java.util.Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    /** The first element, or null for an empty list (Kotlin's firstOrNull). */
    public static Object firstOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The elements in iteration order, as a new list. */
    public static java.util.List toList(Iterable elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }
}
