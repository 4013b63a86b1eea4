package app.core;

/** A count restored by ShortcutQueryFunction case 8. */
public final class CountValue {
    public final int value;

    public CountValue(int value) {
        this.value = value;
    }
}
