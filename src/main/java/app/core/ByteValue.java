package app.core;

/** How lines break in a paragraph (ShortcutQueryFunction cases 1, 5). */
public final class ByteValue {
    public final int value;

    public ByteValue(int value) {
        this.value = value;
    }
}
