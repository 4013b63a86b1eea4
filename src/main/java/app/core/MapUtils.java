package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Read-only maps for tables that are built once and then only read.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only copy of the map, in the map's iteration order. */
    public static <K, V> Map<K, V> copyOf(Map<K, V> map) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    /** A read-only view of the map itself. */
    public static <K, V> Map<K, V> readOnly(Map<K, V> map) {
        return Collections.unmodifiableMap(map);
    }
}
