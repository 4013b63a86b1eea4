package app.core;

import kotlin.jvm.functions.Function1;

/** Koin's single definitions, as the launcher's module bodies declare them. */
public final class Bindings {
    private Bindings() {
    }

    /**
     * Indexes key in the graph under its type (Koin's single without createdAtStart) and returns
     * its binding.
     */
    public static Binding bind(ProviderKey key, ModuleGraph graph) {
        Binding binding = new Binding(key, 0);
        graph.module.indexPrimaryType(binding.factory);
        return binding;
    }

    /** The binding with the graph holding it, with options (may be null) applied. */
    public static RegistrationEntry wrap(ModuleGraph graph, Binding binding, Function1 options) {
        return EventListCache.add(new RegistrationEntry(graph, binding), options);
    }
}
