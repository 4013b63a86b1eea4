package app.core;

/** Reads a value through the provider it holds, anew on every read. */
public final class ProviderRef {
    public final Provider source;

    public ProviderRef(Provider source) {
        this.source = source;
    }
}
