package app.core;

import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/**
 * The Koin instance factory of a definition: one kept instance for a single, a new one per request
 * for a factory.
 */
public class ModuleBinding {
    public final ModuleDefinition definition;
    public final InstanceFactory<Object> factory;

    public ModuleBinding(ModuleDefinition definition) {
        this.definition = definition;
        this.factory = definition.bean.getKind() == Kind.Factory
                ? new FactoryInstanceFactory<>(definition.bean)
                : new SingleInstanceFactory<>(definition.bean);
    }
}
