package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source read as an input stream; kind 1 leaves the source open when the stream is closed (the
 * owner closes it).
 */
public final class SourceInputStream extends InputStream {
    public final PeekableSource source;
    public final int kind;
    private final InputStream stream;

    public SourceInputStream(PeekableSource source, int kind) {
        this.source = source;
        this.kind = kind;
        this.stream = source.source.inputStream();
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        if (kind != 1) {
            stream.close();
        }
    }
}
