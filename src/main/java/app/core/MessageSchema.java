package app.core;

import java.io.IOException;

/**
 * Operations on a single message type. Callers must pass messages of that type, whether typed as
 * Object or as ParentContext.
 */
public interface MessageSchema {
    boolean isInitialized(Object message);

    int computeHash(ParentContext message);

    void makeImmutable(Object message);

    void writeTo(Object message, TaggedDelegate writer) throws IOException;

    void mergeFrom(Object message, FieldReader reader, ExtensionTable extensionRegistry) throws IOException;

    int getSerializedSize(ParentContext message);

    boolean messagesEqual(ParentContext first, ParentContext second);

    void copyInto(Object message, Object other);

    ParentContext newInstance();
}
