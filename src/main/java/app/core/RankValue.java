package app.core;

/** A hyphenation setting as stored by a saver (ShortcutQueryFunction case 1). */
public final class RankValue {
    public final int value;

    public RankValue(int value) {
        this.value = value;
    }
}
