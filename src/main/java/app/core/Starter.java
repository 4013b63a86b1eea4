package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * A Koin definition as the wallpaper module body (WorkDatabaseQueries 3) writes it: the type, an
 * optional qualifier, the lambda creating the instance and its kind (see {@link ProviderDescriptor}).
 */
public final class Starter extends ProviderDescriptor {
    public Starter(KClass<?> type, Qualifier qualifier, Function2 definition, int kind) {
        super(type, qualifier, definition, kind);
    }
}
