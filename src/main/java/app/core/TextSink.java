package app.core;

/**
 * Where a {@link TokenWriter} writes JSON text (kotlinx.serialization's internal JSON writer),
 * with only the members the writers call.
 */
public interface TextSink {
    void writeChar(char c);

    void write(String text);
}
