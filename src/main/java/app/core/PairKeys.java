package app.core;

/**
 * Key of the value pair a screen's scopes provide; null where none is provided.
 */
public final class PairKeys {
    private PairKeys() {
    }

    public static final ValueKey VALUE_PAIR = new ValueKey("value_pair", null);
}
