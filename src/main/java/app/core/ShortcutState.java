package app.core;

/**
 * Whether a shortcut can be launched: code 0 means it is enabled; any other code is the reason
 * the system gives for disabling it (LauncherApps' ShortcutInfo disabled reasons).
 */
public final class ShortcutState {
    public static final ShortcutState ENABLED = new ShortcutState(0);

    public final int code;

    public ShortcutState(int code) {
        this.code = code;
    }
}
