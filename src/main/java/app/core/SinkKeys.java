package app.core;

/** Keys of a {@link KeyedSink}. */
public final class SinkKeys {
    /** The key a value goes under when no other is given. */
    public static final String DEFAULT_KEY = "default";

    private SinkKeys() {
    }
}
