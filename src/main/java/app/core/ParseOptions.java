package app.core;

/**
 * State shared while parsing a message from bytes (protobuf's ArrayDecoders.Registers).
 */
public final class ParseOptions {
}
