package app.core;

import org.koin.core.definition.KoinDefinition;

/**
 * A binding together with the graph that holds it, as Koin's KoinDefinition, so options can be
 * applied to it afterwards ({@link EventListCache#register}).
 */
public final class RegisterTask {
    public final KoinDefinition<Object> definition;

    public RegisterTask(ModuleGraph graph, ProviderBinding binding) {
        this.definition = new KoinDefinition<>(graph.module, binding.factory);
    }
}
