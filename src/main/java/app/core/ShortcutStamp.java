package app.core;

/**
 * Which pinned shortcut a Shortcut row is (package, user, shortcut id), when it was stored and its
 * flags: what the shortcut sync compares with LauncherApps (ShortcutQueryFunction case 26).
 */
public final class ShortcutStamp {
    public final int flags;
    public final long timeStamp;
    public final long user;
    public final String shortcutId;
    public final String packageName;

    public ShortcutStamp(int flags, long timeStamp, long user, String shortcutId, String packageName) {
        this.flags = flags;
        this.timeStamp = timeStamp;
        this.user = user;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
    }
}
