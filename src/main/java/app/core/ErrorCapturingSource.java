package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Reads through another source and remembers the first error a read failed with ({@link #error}),
 * as decoders that swallow stream errors would otherwise lose it.
 */
public final class ErrorCapturingSource extends ForwardingSource {
    public Exception error;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            if (error == null) {
                error = e;
            }
            throw e;
        }
    }
}
