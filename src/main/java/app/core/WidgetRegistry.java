package app.core;

/**
 * The home screen widgets the launcher has placed, by id. One of the types the dependency graph hands out.
 */
public class WidgetRegistry {
}
