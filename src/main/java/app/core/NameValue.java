package app.core;

/** A text direction as stored by a saver (ShortcutQueryFunction case 1). */
public final class NameValue {
    public final int value;

    public NameValue(int value) {
        this.value = value;
    }
}
