package app.core;

/** The drawn app icons kept in memory; invalidate drops them so they are drawn again. */
public interface AppIconCache {
    void invalidate();
}
