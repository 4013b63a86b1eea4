/*
 * Each instance holds one index, fixed at construction, and Koin calls invoke with the scope the
 * definition is resolved in. invoke switches on that index and constructs a new object on every
 * call. Only index 7 takes dependencies from the scope; every other case builds its object with no
 * arguments.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.niagarald.LauncherDataStore;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the launcher's module (TaskDispatcher2 28), one per number: each
 * creates its service from the graph it is resolved in.
 */
public final class RowFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public RowFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 0:
                return new Provider33();
            case 1:
                return new ImmediateContinuationOwner();
            case 2:
                return new Provider34();
            case 3:
                return new Provider36();
            case 4:
                return new Provider37();
            case 5:
                return new Provider38();
            case 6:
                return new Provider39();
            case 7:
                // Each of the three dependencies is resolved from the same scope, so any of them
                // lacking a binding makes scope.get throw before the holder is built.
                return new WallpaperHolder(get(scope, SharedPreferences.class), get(scope, ColorModeLabeler.class),
                        get(scope, LauncherDataStore.class));
            case 8:
                return new Provider40();
            case 9:
                return new Provider04();
            case 10:
                return new Provider05();
            case 11:
                return new Provider06();
            case 12:
                return new Provider07();
            case 13:
                return new Provider08();
            case 14:
                return new Provider09();
            case 15:
                return new Provider10();
            // Any index outside 0 to 15 fails when the definition is first resolved, and the
            // message names the index.
            default:
                throw new IllegalArgumentException("No definition " + index + " in RowFactory");
        }
    }

    /**
     * Passing null for the qualifier and the parameters resolves the type's unnamed binding with
     * no extra arguments.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return scope.get(ServiceLocator.keyOf(type), null, null);
    }
}
