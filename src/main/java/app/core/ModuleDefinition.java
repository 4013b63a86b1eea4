package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A Koin definition in the root scope: the type it is found under, an optional qualifier, the
 * lambda creating the instance and its kind (1 one shared instance, 2 a new instance each time).
 * Its {@link #services} start as the definition's secondary types; {@link #applyServices} hands
 * them back to the definition once options lambdas added to them.
 */
public class ModuleDefinition extends ServiceRegistry {
    public final BeanDefinition<Object> bean;

    @SuppressWarnings("unchecked")
    public ModuleDefinition(KClass<?> type, Qualifier qualifier, Function2 definition, int kind) {
        this.bean = new BeanDefinition<Object>(ScopeRegistry.Companion.getRootScopeQualifier(), type, qualifier,
                definition, kind == 2 ? Kind.Factory : Kind.Singleton, kotlin.collections.CollectionsKt.emptyList(), null);
        this.services = bean.getSecondaryTypes();
    }

    /** Makes the definition also found under every type in {@link #services}. */
    public void applyServices() {
        bean.setSecondaryTypes(services);
    }
}
