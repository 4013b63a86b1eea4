package app.core;

/**
 * Indexes a definition in a module graph as Koin's single/factory do (without createdAtStart),
 * as MigrationAndSetupTask's module body calls it.
 */
public final class BindingFactory {
    private BindingFactory() {
    }

    /** The binding of the descriptor, indexed under its type in the graph's module. */
    public static ProviderBinding bind(ProviderDescriptor descriptor, ModuleGraph graph) {
        ProviderBinding binding = new ProviderBinding(descriptor, 0);
        graph.module.indexPrimaryType(binding.factory);
        return binding;
    }
}
