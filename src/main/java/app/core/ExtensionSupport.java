package app.core;

/**
 * The extension handlers (protobuf's ExtensionSchemas); {@link #DEFAULT} is the lite one.
 */
public abstract class ExtensionSupport {
    public static final ExtensionHandler DEFAULT = new ExtensionHandler();
}
