package app.core;

/**
 * The launcher's app shortcut manager, one of the types the dependency graph hands out.
 */
public class AppShortcutManager {
}
