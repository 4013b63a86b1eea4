package app.core;

/** Where a value is looked up: the object the lookup is made for. */
public final class ResolveContext {
    public final Object owner;

    public ResolveContext(Object owner) {
        this.owner = owner;
    }
}
