/*
 * Static first- and last-element lookups on a raw List, each failing with NoSuchElementException
 * on an empty list.
 */
package app.core;

import java.util.List;
import java.util.NoSuchElementException;

/** List queries (Kotlin's first and last). */
public final class QueryHelper {
    private QueryHelper() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // The empty check above keeps this index from being -1.
        return list.get(list.size() - 1);
    }
}
