package app.core;

import org.koin.core.context.GlobalContext;

/**
 * The Koin instance factory of a {@link ProviderDescriptor}, as the module bodies bind it. As a
 * {@link Provider} it hands out the definition's instance from the started Koin graph.
 */
public final class ProviderBinding extends ModuleBinding implements Provider<Object> {
    /**
     * flags is the mask of the options the caller left out (the module bodies pass 0); the
     * factory always takes its defaults.
     */
    public ProviderBinding(ProviderDescriptor descriptor, int flags) {
        super(descriptor.definition);
    }

    @Override
    public Object get() {
        return GlobalContext.INSTANCE.get().get(definition.bean.getPrimaryType(), definition.bean.getQualifier(), null);
    }
}
