package app.core;

/** Where the launcher reads the shortcuts the installed apps publish. */
public abstract class ShortcutSource {
}
