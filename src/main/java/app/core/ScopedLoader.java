package app.core;

import org.koin.core.scope.Scope;

/**
 * Initializer of a lazy lookup in a scope: numbers 10 and 14 give the icon cache, 11 and 15 the
 * image loader (the icon and image providers of the service bundles).
 */
public final class ScopedLoader implements Factory<Object> {
    public final Scope scope;
    public final int index;

    public ScopedLoader(Scope scope, int index) {
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 10:
            case 14:
                return scope.get(ServiceLocator.keyOf(IconCache.class), null, null);
            case 11:
            case 15:
                return scope.get(ServiceLocator.keyOf(ImageLoader.class), null, null);
            default:
                throw new IllegalArgumentException("No lookup " + index);
        }
    }
}
