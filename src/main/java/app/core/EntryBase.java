package app.core;

import org.koin.core.definition.KoinDefinition;

/**
 * A binding together with the graph that holds it, as Koin's KoinDefinition (the wallpaper module
 * body's name), so options can be applied to it ({@link EntryMeta#register}).
 */
public final class EntryBase {
    public final KoinDefinition<Object> definition;

    /** provider is a binding made by {@link Factories#wrap}. */
    public EntryBase(ModuleGraph graph, Provider provider) {
        this.definition = new KoinDefinition<>(graph.module, ((ProviderBinding) provider).factory);
    }
}
