package app.core;

/**
 * The launcher's shortcut sync, one of the types the dependency graph hands out to the service bundles
 * ServiceFactory builds.
 */
public class ShortcutSync {
}
