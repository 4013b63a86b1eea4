package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A saver of a value class that is never null but has an "unspecified" value (Compose's
 * NonNullValueClassSaver): the unspecified value is stored as {@code false}, and {@link #converter}
 * is given every stored form, {@code false} included, so it can turn it back into that value.
 */
public final class ProtoFieldPair implements FieldLookup {
    /** The save half: a {@link Function2} of (LookupKey, value). */
    public final Function2 handler;
    /** The restore half. */
    public final ActionFunction converter;

    public ProtoFieldPair(Function2 handler, ActionFunction converter) {
        this.handler = handler;
        this.converter = converter;
    }

    @Override
    public Object get(LookupKey key, Object value) {
        return handler.invoke(key, value);
    }

    /** The value stored as saved; null only for a null stored form. */
    public Object restore(Object saved) {
        return saved != null ? converter.invoke(saved) : null;
    }
}
