package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemeManagerImpl;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The services the launcher activities inject (see ActivityLazyInitializer), one shared instance
 * each: preferences, theme manager, terms status, result and permission registries, the resumed
 * activities and the launcher view model; and what the first-start screen
 * (OnboardingFragment) injects: its models, link handler, feedback, animations and video player
 * settings (a new one for each player); what home shows (HomeHost); the window state (the value
 * explainer's, StartTasksModule); and what the settings' view model hands its screens.
 */
public final class StartModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        single(SharedPreferences.class, (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        });
        single(ThemeManagerHolder.class, (scope, parameters) -> new ThemeManagerImpl(
                scope.get(TypeKeys.of(Context.class), null, null),
                scope.get(TypeKeys.of(SharedPreferences.class), null, null),
                CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()))));
        single(InitStatus.class, (scope, parameters) ->
                new InitStatus(scope.get(TypeKeys.of(SharedPreferences.class), null, null)));
        single(ResultsRegistry.class, (scope, parameters) -> new ResultsRegistryImpl());
        single(PermissionManager.class, (scope, parameters) -> new PermissionManager());
        single(ResumedActivities.class, (scope, parameters) -> new ResumedActivities());
        single(LauncherViewModel.class, (scope, parameters) -> new LauncherViewModel());
        single(ConnectionViewModel.class, (scope, parameters) ->
                new ConnectionViewModel(scope.get(TypeKeys.of(Instance.class), null, null)));
        single(HomeViewModel.class, (scope, parameters) ->
                new HomeViewModel(scope.get(TypeKeys.of(InitStatus.class), null, null)));
        single(LinkHandler.class, (scope, parameters) -> new LinkHandler(new LinkOpener()));
        single(FeedbackProvider.class, (scope, parameters) ->
                new DefaultFeedbackProvider(scope.get(TypeKeys.of(Context.class), null, null)));
        single(MediaDataSources.class, (scope, parameters) ->
                new MediaDataSources(scope.get(TypeKeys.of(Context.class), null, null)));
        // One for each screen's player: players may not share a load control across their playback
        // threads (the first-start and value explainer videos).
        Iterators.bind(new ModuleDefinition(TypeKeys.of(PlayerConfig.class), null,
                (Function2<Scope, ParametersHolder, Object>) (scope, parameters) ->
                        new PlayerConfig(scope.get(TypeKeys.of(Context.class), null, null)), 2), graph);
        single(WindowState.class, (scope, parameters) -> scope.get(TypeKeys.of(ValueExplainerController.class), null, null));
        single(AnimationFactory2.class, (scope, parameters) -> new AnimationFactory());
        single(HomeHost.class, (scope, parameters) -> new HomeScreenState(scope.get(TypeKeys.of(InitStatus.class), null, null)));
        // No launcher updater is in the build: the screens get none.
        single(ScreenDependencies.class, (scope, parameters) -> new ScreenDependencies(InteractionLogger.INSTANCE,
                scope.get(TypeKeys.of(AnalyticsConsentContract.class), null, null),
                scope.get(TypeKeys.of(SharedPreferences.class), null, null),
                scope.get(TypeKeys.of(RemoteConfigReader.class), null, null),
                scope.get(TypeKeys.of(WindowState.class), null, null),
                null,
                scope.get(TypeKeys.of(AppScope.class), null, null)));
    }

    private StartModule() {
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        Iterators.bind(new ModuleDefinition(TypeKeys.of(type), null, definition, 1), graph);
    }
}
