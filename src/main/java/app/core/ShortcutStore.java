package app.core;

/**
 * The launcher's shortcut store, one of the types the dependency graph hands out.
 */
public class ShortcutStore {
}
