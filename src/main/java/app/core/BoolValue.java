package app.core;

/**
 * Platform style of a paragraph: emoji matching and whether font padding is included
 * (ShortcutQueryFunction case 3).
 */
public final class BoolValue {
    public final int flag;
    public final boolean enabled;

    public BoolValue(int flag, boolean enabled) {
        this.flag = flag;
        this.enabled = enabled;
    }
}
