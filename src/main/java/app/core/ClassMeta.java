package app.core;

import kotlin.reflect.KClass;
import org.koin.core.definition.KoinDefinition;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Binds a definition also under a second type (Koin's {@code bind}), as the wallpaper module body
 * calls it.
 */
public final class ClassMeta {
    private ClassMeta() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KoinDefinition register(KoinDefinition definition, KClass type) {
        return DefinitionBindingKt.bind(definition, type);
    }
}
