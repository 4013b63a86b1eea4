package app.core;

/** The content colour provided to the texts of a screen ({@link ConfigKey#key}), a packed colour. */
public final class Config {
    public final long timeout;

    public Config(long color) {
        this.timeout = color;
    }
}
