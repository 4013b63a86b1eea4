/*
 * A LinkedHashMap whose writes are gated by the mutable flag: the public constructor, and so
 * EMPTY, starts read-only, while mutableCopy yields a writable map with the same entries in the
 * same order. Reads are never blocked.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * A map field of a protobuf-lite message (protobuf's MapFieldLite): {@link #EMPTY} and frozen maps
 * refuse changes; {@link #mutableCopy} gives one that takes them.
 */
public final class FieldMap extends LinkedHashMap {
    public static final FieldMap EMPTY = new FieldMap();

    /**
     * Checked by every overridden write below; when false they throw UnsupportedOperationException
     * before the entries are touched.
     */
    public boolean mutable;

    public FieldMap() {
        this.mutable = false;
    }

    private FieldMap(Map from) {
        super(from);
        this.mutable = true;
    }

    public FieldMap mutableCopy() {
        // An empty source gives a fresh empty writable map instead of a copy, so the shared EMPTY
        // instance is never handed out as writable.
        return isEmpty() ? new FieldMap(java.util.Collections.emptyMap()) : new FieldMap(this);
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map m) {
        checkMutable();
        super.putAll(m);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        checkMutable();
        return super.putIfAbsent(key, value);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        checkMutable();
        return super.merge(key, value, remappingFunction);
    }

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        checkMutable();
        return super.compute(key, remappingFunction);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
