package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.LauncherApplication;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The analytics services InteractionLogger injects, one shared instance each: the remote config
 * reader, the consent update mode and the analytics consent (AnalyticsConsentManager with the
 * Firebase consent, the consent sync and the consent region, made when the graph starts); and the
 * Singular attribution reporter its report workers send with. Needs the Context and
 * SharedPreferences bindings (StartModule).
 */
public final class AnalyticsModule {
    public static final ModuleGraph graph = new ModuleGraph();

    static {
        single(RemoteConfigReader.class, (scope, parameters) -> new RemoteConfigReader(new ConfigSource()));
        single(ConsentManager.class, (scope, parameters) ->
                new ConsentManager(scope.get(TypeKeys.of(Context.class), null, null)));
        single(UpdateModeRepository.class, (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            return new UpdateModeRepository(((LauncherApplication) context.getApplicationContext()).recipeRegistry);
        });
        // Made when the graph starts, as the launcher's analytics follow the user's consent from the
        // start.
        Function2<Scope, ParametersHolder, Object> consent = (scope, parameters) -> {
            Context context = scope.get(TypeKeys.of(Context.class), null, null);
            SharedPreferences prefs = scope.get(TypeKeys.of(SharedPreferences.class), null, null);
            ConsentManager consentManager = scope.get(TypeKeys.of(ConsentManager.class), null, null);
            return new AnalyticsConsentManager(prefs,
                    CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())),
                    new TaskRunner(context), new ConsentRegionProvider(context), consentManager,
                    new FirebaseAnalyticsController(),
                    new ConsentSyncManager(context, prefs, new InitHandle(prefs), consentManager),
                    scope.get(TypeKeys.of(UpdateModeRepository.class), null, null),
                    new AnalyticsInitializationState());
        };
        graph.addBinding(new ModuleBinding(new ModuleDefinition(TypeKeys.of(AnalyticsConsentContract.class), null, consent, 1)));
        single(SingularSessionReporter.class, (scope, parameters) -> SingularReports.newReporter(
                scope.get(TypeKeys.of(Context.class), null, null), scope.get(TypeKeys.of(SharedPreferences.class), null, null),
                scope.get(TypeKeys.of(AnalyticsConsentContract.class), null, null),
                scope.get(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null)));
    }

    private AnalyticsModule() {
    }

    private static void single(Class<?> type, Function2<Scope, ParametersHolder, Object> definition) {
        Iterators.bind(new ModuleDefinition(TypeKeys.of(type), null, definition, 1), graph);
    }
}
