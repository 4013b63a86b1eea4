package app.core;

/** The lifecycle of the screen a controller belongs to, one of the types the dependency graph hands out. */
public interface LifecycleHolder {
}
