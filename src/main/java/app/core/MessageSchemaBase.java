package app.core;

/**
 * How one protobuf-lite message type is sized, built, compared, merged, parsed and written
 * (protobuf's Schema).
 */
public interface MessageSchemaBase {
    int getSerializedSize(MessageInfo message);

    ParentContext newInstance();

    /** Merges the fields of the second message into the first. */
    void copyField(Object message, Object other);

    /** Freezes the message once it is built. */
    void finishMutation(Object message);

    boolean isEqual(ParentContext message, ParentContext other);

    int computeHashCode(ParentContext message);

    void parseFrom(Object message, byte[] data, int offset, int limit, ParseOptions options);

    void mergeFrom(Object message, FieldReader reader, ExtensionTable extensionTable);

    /** Writes the message through writer. */
    void makeImmutable(Object message, MultiTypeDispatcher writer);

    boolean isInitialized(Object message);
}
