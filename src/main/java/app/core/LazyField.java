package app.core;

/**
 * Builds a protobuf-lite message (protobuf's GeneratedMessageLite.Builder): {@link #value} is the
 * message being filled, started empty from the type's default instance.
 */
public class LazyField {
    public final ParentContext defaultInstance;
    public ParentContext value;

    public LazyField(ParentContext defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.value = defaultInstance.copy();
    }
}
