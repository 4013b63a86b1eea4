package app.core;

/** An item that may carry {@link Metadata}. */
public interface MetadataSource {
    /** The item's metadata; null when it has none. */
    Metadata getMetadata();
}
