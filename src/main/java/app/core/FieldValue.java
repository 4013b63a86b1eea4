package app.core;

/**
 * A stored preference value, a protobuf-lite message.
 */
public interface FieldValue extends MessageInfo {
}
