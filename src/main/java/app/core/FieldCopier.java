package app.core;

/**
 * Merges messages' unknown fields (protobuf's SchemaUtil.mergeUnknownFields).
 */
public abstract class FieldCopier {
    /** Adds other's unknown fields to message's. */
    public static void copy(Object message, Object other) {
        UnknownFields from = ((ParentContext) other).unknownFields;
        if (from.count == 0) {
            return;
        }
        SchemaHost.prepareUnknownFields(message).mergeFrom(from);
    }
}
