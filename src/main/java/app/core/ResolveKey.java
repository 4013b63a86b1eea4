package app.core;

/** The key a value is looked up by: its name. */
public final class ResolveKey {
    public final String name;

    public ResolveKey(String name) {
        this.name = name;
    }
}
