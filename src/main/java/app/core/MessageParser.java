package app.core;

/**
 * Parses messages of one protobuf-lite type (protobuf's Parser), starting from its default
 * instance.
 */
public abstract class MessageParser {
    public final ParentContext defaultInstance;

    protected MessageParser(ParentContext defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
