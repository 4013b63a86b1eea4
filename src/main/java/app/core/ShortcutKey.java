package app.core;

/** The key of a shortcut in the launcher's stores: its shortcut id. */
public final class ShortcutKey {
    public final String id;

    public ShortcutKey(String id) {
        this.id = id;
    }
}
