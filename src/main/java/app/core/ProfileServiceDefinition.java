package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition of the {@link ItemsHolder}: every {@link ItemEntry} bound in the graph, in
 * binding order.
 */
public final class ProfileServiceDefinition implements Function2<Scope, ParametersHolder, Object> {
    public static final ProfileServiceDefinition INSTANCE = new ProfileServiceDefinition();

    private ProfileServiceDefinition() {
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        return new ItemsHolder(scope.getAll(ServiceLocator.keyOf(ItemEntry.class)));
    }
}
