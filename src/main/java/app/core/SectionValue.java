package app.core;

/** A font style (0 normal, 1 italic) as restored by its saver (ShortcutQueryFunction case 2). */
public final class SectionValue {
    public final int value;

    public SectionValue(int value) {
        this.value = value;
    }
}
