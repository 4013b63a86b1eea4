package app.core;

/**
 * The Koin instance factory of a {@link ProviderKey}. {@code factoryKind} is the factory class the
 * module bodies ask for; they always pass 0, Koin's SingleInstanceFactory for their
 * one-instance definitions.
 */
public final class Binding extends ModuleBinding {
    public final ProviderKey key;
    public final int factoryKind;

    public Binding(ProviderKey key, int factoryKind) {
        super(key);
        this.key = key;
        this.factoryKind = factoryKind;
    }
}
