package app.core;

import java.io.IOException;

/**
 * Serializer of one protobuf message type: its encoded size and its fields written through a
 * writer dispatcher (kind 9 of MultiTypeDispatcher).
 */
public interface MessageSerializer {
    int getSerializedSize(Object message);

    void writeTo(Object message, MultiTypeDispatcher writer) throws IOException;
}
