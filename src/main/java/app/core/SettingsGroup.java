package app.core;

/**
 * The group of settings screens a screen belongs to. One of the types the dependency graph hands out.
 */
public class SettingsGroup {
}
