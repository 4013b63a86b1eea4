package dralalio.launcher.shortcut;

/**
 * A shortcut operation the system refused (LauncherApps throws when the launcher lacks shortcut
 * access or the shortcut was taken away; Android 7.1 does so more often than later versions).
 */
public class NougatShortcutOpException extends Exception {
    public NougatShortcutOpException(String message, Throwable cause) {
        super(message, cause);
    }
}
