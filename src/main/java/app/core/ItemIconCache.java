package app.core;

/** The drawn shortcut icons kept in memory; invalidate drops them so they are drawn again. */
public interface ItemIconCache {
    void invalidate();
}
