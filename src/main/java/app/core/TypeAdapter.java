package app.core;

import java.io.IOException;

/**
 * Writes one kind of report object field by field into an encoding context (a Firebase
 * encoders ObjectEncoder: Crashlytics reports, datatransport requests).
 */
public interface TypeAdapter {
    /** Writes value's fields into context (a {@link ValueWriter}). */
    void write(Object value, Object context) throws IOException;
}
