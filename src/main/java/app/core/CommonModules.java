package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds one of the feature graphs ModuleRegistry attaches to its own. The feature bindings are
 * declared by module bodies in dispatcher cases that are not in the build yet; until the app
 * module (ActionDispatcher4 case 20) is, this graph binds the launcher database it declares. It
 * takes in the start, analytics and rollout graphs the launcher activities need, and binds the
 * user's access (AccessRepository), which no module body in the first commit declares but the
 * access-denied screen looks up.
 */
public final class CommonModules {
    private CommonModules() {
    }

    public static ModuleGraph modules() {
        ModuleGraph graph = new ModuleGraph();
        // The launcher database: one instance for the application, made when the graph starts.
        Function2<Scope, ParametersHolder, Object> database = (scope, parameters) ->
                Database_Impl.open((Context) scope.get(ServiceLocator.keyOf(Context.class), null, null));
        graph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(Database.class), null, database, 1)));
        CollectionUtils.addAll(graph.subModules, new ModuleGraph[] { StartModule.graph, AnalyticsModule.graph, RolloutModule.graph, DebugModule.graph });
        // The user's access, which the access-denied screen syncs (AccessDeniedLauncher 0): one
        // instance for the application.
        Function2<Scope, ParametersHolder, Object> access = (scope, parameters) -> new AccessRepositoryImpl();
        graph.addBinding(new ModuleBinding(new ModuleDefinition(ServiceLocator.keyOf(AccessRepository.class), null, access, 1)));
        return graph;
    }
}
