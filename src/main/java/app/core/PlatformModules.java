package app.core;

/**
 * Builds one of the feature graphs ModuleRegistry attaches to its own. The feature bindings are
 * declared by module bodies in dispatcher cases that are not in the build yet, so the graph is
 * still without bindings.
 */
public final class PlatformModules {
    private PlatformModules() {
    }

    public static ModuleGraph modules() {
        return new ModuleGraph();
    }
}
