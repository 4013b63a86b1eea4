package dralalio.launcher.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that lets at most {@code limit} bytes be read from the stream it wraps: reading
 * past the limit throws {@link LimitExceededException}.
 */
public class LimitedInputStream extends FilterInputStream {
    public final long limit;
    private long count;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            count(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            count(n);
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        count(skipped);
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void count(long n) throws LimitExceededException {
        count += n;
        if (count > limit) {
            throw new LimitExceededException(limit);
        }
    }

    /** More bytes were read than the stream's limit allows. */
    public static final class LimitExceededException extends IOException {
        public LimitExceededException(long limit) {
            super("Read more than " + limit + " bytes");
        }
    }
}
