package app.core;

import okio.Buffer;

/**
 * Where written bytes go: okio's Sink, with its write under the name writeBuffer and flush and
 * close not declaring IOException.
 */
public interface Sink extends okio.Sink {
    /** Removes byteCount bytes from source and writes them here. */
    void writeBuffer(Buffer source, long byteCount);

    @Override
    default void write(Buffer source, long byteCount) {
        writeBuffer(source, byteCount);
    }

    @Override
    void flush();

    @Override
    void close();
}
