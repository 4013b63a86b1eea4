package app.core;

/**
 * A pinned shortcut as the shortcut table keeps it, known by its identifier (the shortcut's id).
 */
public final class ShortcutRecord {
    public final String identifier;

    public ShortcutRecord(String identifier) {
        this.identifier = identifier;
    }
}
