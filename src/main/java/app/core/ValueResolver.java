package app.core;

/** Looks up a value for a key in a context. */
public interface ValueResolver {
    Object resolve(ResolveKey key, ResolveContext context);
}
