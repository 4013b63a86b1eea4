package app.core;

/** Whether text moves linearly when animated (ShortcutQueryFunction cases 6, 7). */
public final class IdFlag {
    public final int value;

    public IdFlag(int value) {
        this.value = value;
    }
}
