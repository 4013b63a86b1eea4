package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * A buffered source whose copies read ahead without consuming: each {@link #copy()} starts at the
 * current position, so the data can be read again from there.
 */
public final class PeekableSource implements Closeable {
    public final BufferedSource source;

    public PeekableSource(Source source) {
        this.source = Okio.buffer(source);
    }

    private PeekableSource(BufferedSource source) {
        this.source = source;
    }

    /** A source that reads ahead from the current position without consuming it. */
    public PeekableSource copy() {
        return new PeekableSource(source.peek());
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
