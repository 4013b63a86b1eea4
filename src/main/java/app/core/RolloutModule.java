package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates RolloutManager when the graph starts, so its START recipe (the launcher setup,
 * ContinuationTask 14) is registered with the application before LauncherApplication moves the
 * recipes to START. Its context is the application, which is the RegistryHost. It binds the clock,
 * the wallpaper source and the logger RolloutManager takes; the app scope and the instance are the
 * launcher's module's (TaskDispatcher2 21 and 28, see {@link FeatureModules}).
 */
public final class RolloutModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        Function2<Scope, ParametersHolder, Object> definition = (scope, parameters) -> new RolloutManager(
                scope.get(TypeKeys.of(Context.class), null, null),
                scope.get(TypeKeys.of(AppScope.class), null, null),
                scope.get(TypeKeys.of(Instance.class), null, null),
                scope.get(TypeKeys.of(AppClock.class), null, null),
                scope.get(TypeKeys.of(WallpaperSource.class), null, null),
                scope.get(TypeKeys.of(AppLogger.class), null, null));
        graph.addBinding(new ModuleBinding(new ModuleDefinition(TypeKeys.of(RolloutManager.class), null, definition, 1)));
        single(AppClock.class, (scope, parameters) -> new AppClock());
        single(WallpaperSource.class, (scope, parameters) -> new WallpaperSource());
        single(AppLogger.class, (scope, parameters) -> new AppLogger("Launcher"));
    }

    private RolloutModule() {
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        graph.addBinding(new ModuleBinding(new ModuleDefinition(TypeKeys.of(type), null, definition, 1)));
    }
}
