package app.core;

/**
 * Builds a module graph from its declaration, as Koin's {@code module { ... }} does
 * ({@link CachedDefaults}).
 */
public final class ConstrainedSpecBuilder {
    private ConstrainedSpecBuilder() {
    }

    /** A new graph, filled in by declaration (which receives the graph). */
    public static ModuleGraph Specification(Action declaration) {
        ModuleGraph graph = new ModuleGraph();
        declaration.invoke(graph);
        return graph;
    }
}
