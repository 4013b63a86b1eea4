package app.core;

/** Called once a deferred component (DeferredProvider) is available. */
public interface DeferredListener {
    void registerListener(DeferredProvider provider);
}
