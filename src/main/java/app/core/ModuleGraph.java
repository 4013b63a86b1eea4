package app.core;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * One Koin module with the graphs attached to it. Its bindings live in {@link #module}; the
 * attached graphs are kept in {@link #subModules} and loaded alongside it.
 */
public final class ModuleGraph {
    public final Module module = new Module(false);
    public final List<ModuleGraph> subModules = new ArrayList<>();

    /**
     * Indexes the binding and, when it holds one instance, creates that instance when Koin starts.
     */
    public void addBinding(ModuleBinding binding) {
        module.indexPrimaryType(binding.factory);
        if (binding.factory instanceof SingleInstanceFactory) {
            module.prepareForCreationAtStart((SingleInstanceFactory<?>) binding.factory);
        }
    }

    /**
     * Indexes the binding, as Koin's single does for a module body's own lambda (TaskDispatcher2
     * 28's CaseFactory definitions): its instance is made when first asked for.
     */
    public void of(ModuleBinding binding) {
        module.indexPrimaryType(binding.factory);
    }

    /** This graph's module followed by those of every attached graph, depth first. */
    public List<Module> modules() {
        List<Module> all = new ArrayList<>();
        all.add(module);
        for (ModuleGraph sub : subModules) {
            all.addAll(sub.modules());
        }
        return all;
    }

    /** {@link #addBinding} as the DI module bodies of MigrationAndSetupTask call it. */
    public void add(ModuleBinding binding) {
        addBinding(binding);
    }
}
