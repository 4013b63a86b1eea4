package app.core;

/**
 * Handles the unknown fields of protobuf-lite messages (protobuf's UnknownFieldSetLiteSchema).
 */
public final class SchemaHost {
    public static final SchemaHost INSTANCE = new SchemaHost();

    /** Gives message its own set of unknown fields, in place of the shared empty one. */
    public static UnknownFields prepareUnknownFields(Object message) {
        ParentContext parent = (ParentContext) message;
        if (parent.unknownFields == UnknownFields.EMPTY) {
            parent.unknownFields = UnknownFields.create();
        }
        return parent.unknownFields;
    }
}
