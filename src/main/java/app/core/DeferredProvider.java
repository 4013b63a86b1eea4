package app.core;

/** A component that becomes available later (Firebase Deferred), read once available. */
public interface DeferredProvider {
    Object get();
}
