/*
 * Builds wallpaper-module services on request: invoke ignores the parameters holder and, by kind,
 * constructs a new object on each call. Only kind 20 draws on the scope, wiring a CoroutineHost
 * from the scope's CoroutineScope, Flow and PagePager; every other kind uses a no-argument
 * constructor.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The instance lambdas of the wallpaper module (WorkDatabaseQueries 3), chosen by {@link #kind}:
 * each makes the service the module binds under that number, taking what it needs from the graph.
 */
public final class Symbol implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed at construction; it picks the branch invoke takes, from 16 to 26.
     */
    public final int kind;

    public Symbol(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 16:
                return new dralalio.launcher.theming.wallpaper.ServiceK();
            case 17:
                return new ServiceL();
            case 18:
                return new ServiceA();
            case 19:
                return new ServiceC();
            case 20:
                // Each dependency is fetched by its class key, with null for the other two
                // arguments, in argument order.
                return new CoroutineHost((CoroutineScope) scope.get(ServiceLocator.keyOf(CoroutineScope.class), null, null),
                        (Flow) scope.get(ServiceLocator.keyOf(Flow.class), null, null),
                        (PagePager) scope.get(ServiceLocator.keyOf(PagePager.class), null, null));
            case 21:
                return new ServiceE();
            case 22:
                return new dralalio.launcher.theming.wallpaper.management.ServiceG();
            case 23:
                return new dralalio.launcher.theming.wallpaper.management.ServiceH();
            case 24:
                return new ServiceI();
            case 25:
                return new ServiceJ();
            case 26:
                return new dralalio.launcher.theming.wallpaper.management.ServiceK();
            // Kinds below 16 or above 26 have no service here.
            default:
                throw new IllegalArgumentException("No wallpaper service " + kind);
        }
    }
}
