package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/**
 * A Koin definition as the launcher's module bodies (TaskDispatcher2 21 and 28) write it: the type
 * it is found under, an optional qualifier, the lambda creating the instance and its kind (1 one
 * shared instance). {@link #secondaryTypes} are the further types it is also found under; options
 * lambdas add to it (or, as a {@link ServiceRegistry}, to {@link #services}) and
 * {@link EventListCache#add} hands both to Koin ({@link #allSecondaryTypes}).
 */
public final class ProviderKey extends ModuleDefinition {
    public List<KClass<?>> secondaryTypes;

    public ProviderKey(KClass<?> type, Qualifier qualifier, Function2 definition, int kind) {
        super(type, qualifier, definition, kind);
        this.secondaryTypes = bean.getSecondaryTypes();
    }

    /** The types in {@link #secondaryTypes} and in {@link #services}, each once. */
    public List<KClass<?>> allSecondaryTypes() {
        LinkedHashSet<KClass<?>> types = new LinkedHashSet<>(secondaryTypes);
        types.addAll(services);
        return new ArrayList<>(types);
    }
}
