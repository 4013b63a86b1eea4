package app.core;

/**
 * One item of a {@link ProtoMessage}'s repeated items, a protobuf-lite message.
 */
public interface ItemType extends MessageInfo {
}
