package app.core;

/** Where the shortcuts apps publish are read from ({@link LauncherShortcutSource}). */
public interface ShortcutSource {
    /** Whether the launcher may read shortcuts (only the default launcher may). */
    boolean hasShortcutHostPermission();
}
