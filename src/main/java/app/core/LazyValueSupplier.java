/*
 * Factory that asks the module for its instance on each invoke, rejects null, and casts the
 * instance to ProvidedInstance for mode 0 or to ProvidedComponent for any other mode.
 */
package app.core;

public final class LazyValueSupplier implements Factory {
    public final int mode;
    public final DependencyModule source;

    public LazyValueSupplier(DependencyModule module, int i) {
        this.mode = i;
        this.source = module;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;

        DependencyModule module = source;

        // The null check runs before the cast. An instance of the wrong type fails with
        // ClassCastException.
        switch (i) {
            case 0:
                return (ProvidedInstance) ProvisionChecks.checkNotNull(module.getInstance());

            default:
                return (ProvidedComponent) ProvisionChecks.checkNotNull(module.getInstance());
        }
    }
}
