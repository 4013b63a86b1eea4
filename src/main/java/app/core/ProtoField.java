package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A field descriptor of LogFields (kind 13): a saver in Compose's sense. {@link #handler} turns a
 * value into what is stored for it (called with the {@link LookupKey} it is saved in), and
 * {@link #adapter} turns the stored form back into the value. Unlike {@link ProtoFieldPair}, a
 * stored {@code false} means "no value" and is never passed to the adapter.
 */
public final class ProtoField implements FieldLookup {
    /** What this descriptor is; 13 for a saver. */
    public final int kind;
    /** The save half: a {@link Function2} of (LookupKey, value). */
    public final Object handler;
    /** The restore half: a {@link Function1} of the stored form. */
    public final Object adapter;

    public ProtoField(int kind, Object handler, Object adapter) {
        this.kind = kind;
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public Object get(LookupKey key, Object value) {
        return ((Function2) handler).invoke(key, value);
    }

    /** The value stored as saved; null for a null or {@code false} stored form. */
    public Object restore(Object saved) {
        if (saved == null || Boolean.FALSE.equals(saved)) {
            return null;
        }
        return ((Function1) adapter).invoke(saved);
    }
}
