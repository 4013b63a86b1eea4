package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values kept by key (the key of a {@link KeyedItem}), later bound ones replacing earlier ones. */
public class ShortcutInfoHolder {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public static void bind(ShortcutInfoHolder holder, KeyedItem key, Object value) {
        holder.values.put(key.key, value);
    }
}
