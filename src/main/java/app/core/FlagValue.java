package app.core;

/** How emoji are matched by a paragraph (ShortcutQueryFunction cases 3, 4). */
public final class FlagValue {
    public final int value;

    public FlagValue(int value) {
        this.value = value;
    }
}
