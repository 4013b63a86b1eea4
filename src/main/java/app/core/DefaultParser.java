package app.core;

/**
 * The parser generated messages share (protobuf's DefaultInstanceBasedParser).
 */
public final class DefaultParser extends MessageParser {
    public DefaultParser(ParentContext defaultInstance) {
        super(defaultInstance);
    }
}
