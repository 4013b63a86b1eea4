package app.core;

/** The launcher's event dispatcher, one of the types the dependency graph hands out. */
public interface EventDispatcher {
}
