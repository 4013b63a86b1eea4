package app.core;

/**
 * Errors of the reduced message-set schema, which keeps no extension handling.
 */
public abstract class SchemaErrors {
    public static UnsupportedOperationException forMessage(Object message) {
        return new UnsupportedOperationException(
                "Message set extensions are not supported for " + message.getClass().getName());
    }
}
