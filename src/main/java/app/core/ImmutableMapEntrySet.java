/*
 * Presents a RegularImmutableMap's entries as a set view: iteration walks the map's entries array,
 * and size and lookups go to the map itself.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** The entry set of a {@link RegularImmutableMap}, in the map's order. */
public final class ImmutableMapEntrySet extends ImmutableSet {
    public final RegularImmutableMap map;

    public ImmutableMapEntrySet(RegularImmutableMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.map.entries).iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object value = this.map.get(entry.getKey());
        // An entry counts only when its key maps to a non-null value equal to the entry's value,
        // so a null lookup is never contained.
        return value != null && Objects.equals(value, entry.getValue());
    }
}
