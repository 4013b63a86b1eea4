package app.core;

/** The key the content colour of a screen is provided under (Compose's LocalContentColor). */
public final class ConfigKey {
    /** Where none is provided, texts are near black. */
    public static final LocalKey key = new LocalKey("LocalContentColor", new Config(TimeConverter.toLong(0xDE000000)));

    private ConfigKey() {
    }
}
