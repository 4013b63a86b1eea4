package app.core;

/**
 * Policy a settings snapshot is built with; DEFAULT is the one used unless a builder sets another.
 */
public enum SettingsPolicy {
    DEFAULT
}
