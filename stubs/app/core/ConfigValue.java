package app.core;

/**
 * Stand-in for Firebase Remote Config's value (firebase-config is not served): the raw text and
 * where it came from: 0 static (no value), 1 defaults, 2 active remote config.
 */
public final class ConfigValue {
    public final String raw;
    public final int source;

    public ConfigValue(String raw, int source) {
        this.raw = raw;
        this.source = source;
    }
}
