package app.core;

/**
 * A protobuf-lite message (protobuf's MessageLite).
 */
public interface MessageInfo {
}
