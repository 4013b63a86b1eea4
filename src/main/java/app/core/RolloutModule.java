package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates RolloutManager when the graph starts, so its START recipe (the launcher setup,
 * ContinuationTask 14) is registered with the application before LauncherApplication moves the
 * recipes to START. Its context is the application, which is the RegistryHost. Until the graph's
 * own module bodies for them are in the build (TaskDispatcher2), it binds the app scope, the
 * instance, the clock, the wallpaper source and the logger RolloutManager takes. The instance's
 * configuration is the list of installed apps: refreshing it (ContinuationTask 14, then
 * LauncherSetupCoroutine 5) brings the App table in line with the launcher activities.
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
        single(AppScope.class, (scope, parameters) -> new AppScope());
        // The instance loads its configuration through a root that refreshes the installed apps
        // (the app module's AppRepository), so the launcher setup fills the App table.
        single(Instance.class, (scope, parameters) -> {
            Instance instance = new Instance();
            AppRepository apps = scope.get(TypeKeys.of(AppRepository.class), null, null);
            instance.root = new RootHolder(new LoadConfig(scope.get(TypeKeys.of(AppScope.class), null, null),
                    (force, continuation) -> apps.refresh(force, continuation)));
            return instance;
        });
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
