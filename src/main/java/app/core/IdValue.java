package app.core;

/** A text alignment as stored by a saver (ShortcutQueryFunction case 1). */
public final class IdValue {
    public final int value;

    public IdValue(int value) {
        this.value = value;
    }
}
