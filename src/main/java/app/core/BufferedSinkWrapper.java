/*
 * Buffers writes in an okio Buffer and passes them on to a wrapped Sink. Each write method appends
 * to the local buffer and then calls emitCompleteSegments. That call hands the sink only the bytes
 * in filled segments and keeps a partly filled tail. flush sends everything that is buffered and
 * then flushes the sink. close sends the remainder, closes the sink and marks the wrapper closed.
 * After that, every write, emit and flush call goes to Failures2.throwIllegalState("closed").
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.ByteString;
import okio.Timeout;

public final class BufferedSinkWrapper implements BufferedSink {
    /**
     * Downstream target that receives the buffered bytes.
     */
    public final Sink sink;
    /**
     * Holds bytes not yet sent downstream; between writes it keeps at most the unfilled tail
     * segment.
     */
    public final Buffer buffer = new Buffer();
    /**
     * Set only by close and never cleared, so the wrapper cannot be reopened.
     */
    public boolean closed;

    public BufferedSinkWrapper(Sink sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void close() {
        // A repeated close does nothing, so the sink is closed at most once.
        if (this.closed) {
            return;
        }
        // The final write's failure is caught and kept, so the sink is still closed even when
        // draining the buffer throws.
        Throwable error = null;
        try {
            if (this.buffer.size() > 0) {
                this.sink.writeBuffer(this.buffer, this.buffer.size());
            }
        } catch (Throwable e) {
            error = e;
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            // When both steps fail, the write error wins and the close error is dropped.
            if (error == null) {
                error = e;
            }
        }
        // Marked closed before any rethrow, so a failed close is not retried by a later call.
        this.closed = true;
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            if (this.buffer.size() > 0) {
                this.sink.writeBuffer(this.buffer, this.buffer.size());
            }
            this.sink.flush();
            return;
        }
        Failures2.throwIllegalState("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final void writeBuffer(Buffer source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
        } else {
            Failures2.throwIllegalState("closed");
        }
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        if (!this.closed) {
            this.buffer.write(byteString);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }


    @Override
    public final BufferedSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer source) throws IOException {
        if (!this.closed) {
            int written = this.buffer.write(source);
            emitCompleteSegments();
            return written;
        }
        Failures2.throwIllegalState("closed");
        return 0;
    }

    @Override
    public final BufferedSink write(byte[] bytes) {
        if (!this.closed) {
            this.buffer.write(bytes);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int value) {
        if (!this.closed) {
            this.buffer.writeShort(value);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink disposable(String string) {
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            emitCompleteSegments();
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            // Counts only bytes in full segments; with okio's 8192-byte segments, a buffer holding
            // 10000 bytes emits 8192 and keeps 1808.
            long l = this.buffer.completeSegmentByteCount();
            if (l > 0) {
                this.sink.writeBuffer(this.buffer, l);
            }
            return this;
        }
        Failures2.throwIllegalState("closed");
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter lets a checked throwable escape undeclared; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
