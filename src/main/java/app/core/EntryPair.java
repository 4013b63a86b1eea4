package app.core;

import java.util.AbstractMap;

/**
 * A map entry whose key and value are fixed.
 */
public final class EntryPair extends AbstractMap.SimpleImmutableEntry {
    public EntryPair(Object key, Object value) {
        super(key, value);
    }
}
