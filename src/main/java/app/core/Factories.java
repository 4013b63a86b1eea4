package app.core;

import kotlin.jvm.functions.Function1;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Helpers of the wallpaper module body (WorkDatabaseQueries 3): indexing a definition in the graph
 * and applying its options, as Koin's single does; and string joining.
 */
public final class Factories {
    private Factories() {
    }

    /** The binding of the definition, indexed under its type in the graph's module. */
    public static Provider wrap(Starter starter, ModuleGraph graph) {
        return BindingFactory.bind(starter, graph);
    }

    /** The binding's definition in the graph with options (if any) applied. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KoinDefinition provide(ModuleGraph graph, Provider provider, Function1 options) {
        return OptionDSLKt.onOptions(new EntryBase(graph, provider).definition, options);
    }

    /** The three parts joined (a Kotlin string template). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
