package app.core;

/**
 * The launcher's app settings, one of the types the dependency graph hands out.
 */
public class AppSettings {
}
