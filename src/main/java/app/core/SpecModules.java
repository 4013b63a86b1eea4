package app.core;

/**
 * Builds one of the feature graphs ModuleRegistry attaches to its own. The feature bindings are
 * declared by module bodies in dispatcher cases that are not in the build yet, so the graph is
 * still without bindings.
 */
public final class SpecModules {
    private SpecModules() {
    }

    public static ModuleGraph getDefaultSpec() {
        return new ModuleGraph();
    }
}
