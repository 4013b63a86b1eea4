package app.core;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

/** A {@link Sink} that keeps writes in a buffer and is also a byte channel (as okio's BufferedSink). */
public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink write(byte[] bytes);

    BufferedSink writeByte(int b);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    /** Writes the string encoded as UTF-8. */
    BufferedSink disposable(String string);

    @Override
    void close();
}
