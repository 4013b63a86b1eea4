package app.core;

/** How a dynamite module is chosen between the local and the remote copy. */
public enum LoadPolicy {
    DEFAULT
}
