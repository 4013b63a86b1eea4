package app.core;

import java.io.IOException;

/** The output a {@link TypeAdapter} writes an object's fields into, one keyed value at a time. */
public interface ValueWriter {
    ValueWriter addObject(FieldKey key, Object value) throws IOException;

    ValueWriter addInt(FieldKey key, int value) throws IOException;

    ValueWriter addLong(FieldKey key, long value) throws IOException;

    ValueWriter addBoolean(FieldKey key, boolean value) throws IOException;
}
