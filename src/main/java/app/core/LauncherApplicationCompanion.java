package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * What LauncherApplication shares with code that may run before or without it (workers): starting
 * the dependency graph.
 */
public final class LauncherApplicationCompanion {
    /**
     * Starts Koin with ModuleRegistry's graph and the application context, once for each
     * application: a graph already started for the same application is kept, one started for
     * another is stopped first. Koin creates the instances registered to be made at start
     * (ModuleRegistry's initialisers) while starting.
     */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Koin started = GlobalContext.INSTANCE.getOrNull();
        if (started != null) {
            if (started.getOrNull(ServiceLocator.keyOf(Context.class), null, null) == appContext) {
                return;
            }
            GlobalContext.INSTANCE.stopKoin();
        }
        ModuleGraph contextGraph = new ModuleGraph();
        Function2<Scope, ParametersHolder, Object> contextDefinition = (scope, parameters) -> appContext;
        Iterators.bind(new ModuleDefinition(ServiceLocator.keyOf(Context.class), null, contextDefinition, 1), contextGraph);
        List<Module> modules = new ArrayList<>(contextGraph.modules());
        modules.addAll(ModuleRegistry.registry.modules());
        DefaultContextExtKt.startKoin(application -> {
            application.modules(modules);
            return Unit.INSTANCE;
        });
    }
}
