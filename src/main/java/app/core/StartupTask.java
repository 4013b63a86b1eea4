package app.core;

/**
 * Marker for work the launcher runs while it starts up; bindings that take part in startup are also found under this type.
 */
public interface StartupTask {
}
