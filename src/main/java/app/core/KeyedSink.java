package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values stored by key (a later value replaces the one stored under the same key). */
public final class KeyedSink {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
