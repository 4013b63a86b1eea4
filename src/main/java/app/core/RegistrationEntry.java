package app.core;

import org.koin.core.definition.KoinDefinition;

/**
 * A binding together with the graph that holds it, as Koin's KoinDefinition, so options and
 * further types can be applied to it afterwards.
 */
public final class RegistrationEntry {
    public final Binding binding;
    public final KoinDefinition<Object> definition;

    public RegistrationEntry(ModuleGraph graph, Binding binding) {
        this.binding = binding;
        this.definition = new KoinDefinition<>(graph.module, binding.factory);
    }
}
