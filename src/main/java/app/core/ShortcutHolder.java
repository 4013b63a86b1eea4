package app.core;

/** A shortcut tile's shortcut and its cached image (PNG bytes; null until loaded or when none is cached). */
public final class ShortcutHolder {
    public final ShortcutItem item;
    public byte[] image;

    public ShortcutHolder(ShortcutItem item) {
        this.item = item;
    }
}
