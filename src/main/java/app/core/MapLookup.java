package app.core;

import java.util.Map;

/**
 * Reads a map entry that must be there: Kotlin's Map.getValue.
 */
public final class MapLookup {
    private MapLookup() {
    }

    /** The value of {@code key}; a missing key throws NoSuchElementException. */
    public static Object lookup(Object key, Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
