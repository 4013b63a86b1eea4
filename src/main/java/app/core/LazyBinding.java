package app.core;

/**
 * A binding built by hand and added to its graph by the caller; its instance is made only when
 * someone asks for it.
 */
public final class LazyBinding extends ModuleBinding {
    public LazyBinding(ModuleDefinition definition) {
        super(definition);
    }
}
