package app.core;

/**
 * Passes the launcher's events between its parts. One of the types the dependency graph hands out.
 */
public class EventBus {
}
