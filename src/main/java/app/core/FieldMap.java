package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field of a protobuf-lite message (protobuf's MapFieldLite): {@link #EMPTY} and frozen maps
 * refuse changes; {@link #mutableCopy} gives one that takes them.
 */
public final class FieldMap extends LinkedHashMap {
    public static final FieldMap EMPTY = new FieldMap();

    public boolean mutable;

    public FieldMap() {
        this.mutable = false;
    }

    private FieldMap(Map from) {
        super(from);
        this.mutable = true;
    }

    public FieldMap mutableCopy() {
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
