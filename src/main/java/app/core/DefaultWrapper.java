package app.core;

/**
 * The builder of a protobuf-lite message type that adds no setters of its own.
 */
public class DefaultWrapper extends LazyField {
    public DefaultWrapper(ParentContext defaultInstance) {
        super(defaultInstance);
    }
}
