package app.core;

import org.koin.core.definition.KoinDefinition;

/**
 * A binding together with the graph that holds it, as Koin's KoinDefinition, so options can be
 * applied to it afterwards.
 */
public final class DefinitionHandle {
    public final KoinDefinition<Object> definition;

    public DefinitionHandle(ModuleGraph graph, ModuleBinding binding) {
        this.definition = new KoinDefinition<>(graph.module, binding.factory);
    }
}
