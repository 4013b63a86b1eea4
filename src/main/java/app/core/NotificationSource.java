package app.core;

/**
 * The launcher's notification source, one of the types the dependency graph hands out.
 */
public class NotificationSource {
}
