package app.core;

/**
 * How analytics consent changes reach the backend (remote config value 1 or 2): V1 applies them
 * locally only, V2 also upserts them to the consent service.
 */
public enum UpdateMode {
    V1,
    V2;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
