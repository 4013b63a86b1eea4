package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * A Koin definition as the DI module bodies of MigrationAndSetupTask write it: the type it is
 * found under, an optional qualifier, the lambda creating the instance and its kind (1 one shared
 * instance, 2 a new instance each time), as a {@link ModuleDefinition} of the root scope.
 */
public class ProviderDescriptor {
    public final ModuleDefinition definition;

    public ProviderDescriptor(KClass<?> type, Qualifier qualifier, Function2 definition, int kind) {
        this.definition = new ModuleDefinition(type, qualifier, definition, kind);
    }
}
