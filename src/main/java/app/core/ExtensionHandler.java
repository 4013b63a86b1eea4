package app.core;

/**
 * Handles the extensions of protobuf-lite messages (protobuf's ExtensionSchema). The lite messages
 * here declare none.
 */
public final class ExtensionHandler {
}
