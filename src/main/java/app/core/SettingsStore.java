package app.core;

/**
 * The launcher's settings store, one of the types the dependency graph hands out.
 */
public class SettingsStore {
}
