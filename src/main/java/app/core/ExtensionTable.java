package app.core;

/**
 * The extensions known while parsing (protobuf's ExtensionRegistryLite).
 */
public final class ExtensionTable {
}
