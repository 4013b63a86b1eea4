/*
 * Acts as one Koin definition lambda whose behaviour is chosen by the index it was built with.
 * invoke switches on that index and either constructs a service with no arguments or pulls the
 * constructor arguments from the scope being resolved. The ParametersHolder Koin passes in is
 * ignored by every case.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the launcher's modules (TaskDispatcher2 21 and 28), one per number:
 * each creates its service from the graph it is resolved in.
 */
public final class ScopedFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed at construction and expected to be 0 to 29; any other value is accepted by the
     * constructor and fails only when invoke runs.
     */
    public final int index;

    public ScopedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 0:
                return new Provider41();
            case 1:
                return new Provider63();
            case 2:
                // The dependencies resolve in argument order, each from the same scope; a type
                // with no binding makes Koin throw before the constructor runs.
                return new IconShapeApplier(get(scope, IconPackLoader.class), get(scope, PersistenceStore.class),
                        get(scope, IconLoader.class));
            case 3:
                return new Provider66();
            case 4:
                // No JSON names of its own.
                return PropertyKeys.of();
            case 5:
                return new ContentSource();
            case 6:
                return new Provider68();
            case 7:
                return new Provider69();
            case 8:
                return new Provider70();
            case 9:
                return new Provider71();
            case 10:
                return new Provider72();
            case 11:
                return new Provider43();
            case 12:
                return new WallpaperAccessChecker(get(scope, WallpaperSource.class), get(scope, PackageSource.class));
            case 13:
                return new PrivateSpaceFilter(get(scope, FeatureConfig.class), get(scope, FallbackFontProvider.class),
                        get(scope, PrivateSpaceMatcher.class), get(scope, WindowBoundsCheck.class));
            case 14:
                return new Provider74();
            case 15:
                return new ThemeRepository(get(scope, ArchiveDao.class));
            case 16:
                return new Provider77();
            case 17:
                return new Provider45();
            case 18:
                return new Provider47();
            case 19:
                return new Provider48();
            case 20:
                return new Provider50();
            case 21:
                return new Provider52();
            case 22:
                return new Provider53();
            case 23:
                return new Provider55();
            case 24:
                return new ProPurchaseService(get(scope, Context.class));
            case 25:
                return new Provider30();
            case 26:
                return new Provider31();
            case 27:
                return new Provider32();
            case 28:
                return new Provider35();
            case 29:
                // Both arguments come from the scope the definition is resolved in, so that graph
                // must bind the dialog manager as well as the Context.
                return new ErrorCallback(get(scope, Context.class), get(scope, DialogManager.class));
            default:
                // Reached for an index outside 0 to 29; for example, ScopedFactory(30) fails on
                // its first resolution with "No definition 30 in ScopedFactory".
                throw new IllegalArgumentException("No definition " + index + " in ScopedFactory");
        }
    }

    /**
     * Looks the type up by the key ServiceLocator.keyOf gives, with no qualifier and no
     * parameters, so only the unqualified binding of that type is found.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(ServiceLocator.keyOf(type), null, null);
    }
}
