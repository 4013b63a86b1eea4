package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds one of the feature graphs ModuleRegistry attaches to its own. The feature bindings are
 * declared by module bodies in dispatcher cases, of which the app module (ActionDispatcher4
 * case 20: the launcher database, its DAOs, the repositories) is loaded here, after the launcher's
 * module cases that {@link FeatureModules} loads. It takes in the start, analytics, rollout and debug graphs the launcher activities need and the tasks run at start
 * (StartTasksModule; the rollout graph comes after it, so its RolloutManager, made at start, is
 * the one found rather than FlowBlock 1's), and binds the user's access
 * (AccessRepository), which no module body in the first commit declares but the access-denied
 * screen looks up, and the theme store of the Themes settings;
 * what the launcher module's services take but no module body declares is bound by
 * {@link FeatureStopgapModule}.
 */
public final class CommonModules {
    private CommonModules() {
    }

    public static ModuleGraph modules() {
        ModuleGraph graph = new ModuleGraph();
        FeatureModules.load(graph);
        // The app module (ActionDispatcher4 case 20): the launcher database, its DAOs and the
        // repositories and managers the app shares, such as the installed apps (AppRepository).
        new ActionDispatcher4(20).invoke(graph);
        CollectionUtils.addAll(graph.subModules, new ModuleGraph[] { StartModule.graph, AnalyticsModule.graph, StartTasksModule.graph,
                RolloutModule.graph, DebugModule.graph });
        graph.subModules.add(FeatureStopgapModule.graph);
        // The user's access, which the access-denied screen syncs (AccessDeniedLauncher 0): one
        // instance for the application.
        Function2<Scope, ParametersHolder, Object> access = (scope, parameters) -> new AccessRepositoryImpl();
        graph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(AccessRepository.class), null, access, 1)));
        // The theme store, which the Themes settings screen (ThemesPreference) is made with beside
        // TaskDispatcher2 21's theme log (ThemeRepository).
        Function2<Scope, ParametersHolder, Object> themeStore = (scope, parameters) -> new ThemeStore();
        graph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(ThemeStore.class), null, themeStore, 1)));
        return graph;
    }
}
