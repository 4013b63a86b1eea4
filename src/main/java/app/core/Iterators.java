package app.core;

/**
 * Helpers shared by module bodies.
 */
public final class Iterators {
    private Iterators() {
    }

    /** The four parts joined (a Kotlin string template). */
    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Indexes a definition in the graph under its type (Koin's single/factory without
     * createdAtStart) and returns its binding.
     */
    public static ModuleBinding bind(ModuleDefinition definition, ModuleGraph graph) {
        ModuleBinding binding = new ModuleBinding(definition);
        graph.module.indexPrimaryType(binding.factory);
        return binding;
    }

    /** Kotlin's string template for two counts: {@code prefix + first + middle + second + ")"}. */
    public static String format(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second + ")";
    }

    /**
     * The analytics name of a screen group: the FeatureCategory whose id it is, else the number as
     * text.
     */
    public static String screenGroupName(int screenGroup) {
        for (FeatureCategory category : FeatureCategory.values()) {
            if (category.id == screenGroup) {
                return category.name;
            }
        }
        for (InteractionSource source : InteractionSource.values()) {
            if (source.id == screenGroup) {
                return source.name;
            }
        }
        return String.valueOf(screenGroup);
    }
}
