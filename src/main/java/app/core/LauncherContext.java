package app.core;

/** The launcher's context, one of the types the dependency graph hands out. */
public interface LauncherContext {
}
