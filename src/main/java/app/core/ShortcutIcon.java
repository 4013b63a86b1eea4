package app.core;

/** A shortcut's icon as stored with it: the PNG bytes and the colour picked from it. */
public final class ShortcutIcon {
    public final byte[] bytes;
    public final int color;

    public ShortcutIcon(byte[] bytes, int color) {
        this.bytes = bytes;
        this.color = color;
    }
}
