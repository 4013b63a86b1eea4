package app.core;

import androidx.datastore.preferences.protobuf.An3IShhnA8;
import androidx.datastore.preferences.protobuf.NAcsQ5oEbBsKhMqgpEbccIZM6bB;

import java.io.IOException;

/**
 * Operations on a single message type. Callers must pass messages of that type, whether typed as
 * Object or as An3IShhnA8.
 */
public interface MessageSchema {
    boolean isInitialized(Object message);

    int computeHash(An3IShhnA8 message);

    void makeImmutable(Object message);

    void writeTo(Object message, TaggedDelegate writer) throws IOException;

    void mergeFrom(Object message, NAcsQ5oEbBsKhMqgpEbccIZM6bB reader, ExtensionRegistry extensionRegistry) throws IOException;

    int getSerializedSize(An3IShhnA8 message);

    boolean messagesEqual(An3IShhnA8 first, An3IShhnA8 second);

    void copyInto(Object message, Object other);

    An3IShhnA8 newInstance();
}
