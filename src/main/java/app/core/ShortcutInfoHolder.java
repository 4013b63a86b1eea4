package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values bound to keys for a shortcut (e.g. its counters), in the order they were bound. */
public final class ShortcutInfoHolder {
    public final Map<Object, Long> values = new LinkedHashMap<>();

    /** Binds value to key's key, replacing what was bound to it. */
    public static void bind(ShortcutInfoHolder holder, KeyedItem key, long value) {
        holder.values.put(key.key, value);
    }
}
