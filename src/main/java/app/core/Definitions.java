package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Definition options, as Koin's onOptions applies them.
 */
public final class Definitions {
    private Definitions() {
    }

    /** Applies the options (if any) to the handle's definition and re-indexes it as Koin does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DefinitionHandle withOptions(DefinitionHandle handle, Function1 options) {
        OptionDSLKt.onOptions(handle.definition, options);
        return handle;
    }

    /**
     * Binds a definition also under every interface its type implements, so callers that ask for
     * the interface get the same instance.
     */
    public static void bindInterfaces(BeanDefinition<?> definition) {
        List<KClass<?>> types = new ArrayList<>();
        for (Class<?> type : JvmClassMappingKt.getJavaClass(definition.getPrimaryType()).getInterfaces()) {
            types.add(JvmClassMappingKt.getKotlinClass(type));
        }
        if (!types.isEmpty()) {
            OptionDSLKt.binds(definition, types);
        }
    }
}
