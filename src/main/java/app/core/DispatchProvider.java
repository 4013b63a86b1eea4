/*
 * Each call first resolves a Context from the scope it is called in, then uses the index fixed at
 * construction to pick the one service class built from that context. Indices 15 through 29 each
 * map to their own class, and any other index throws. The only state is that immutable index.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of the app module (ActionDispatcher4 case 20) for services whose
 * definitions take options, one per number: each creates its service from the application
 * context of the graph it is resolved in.
 */
public final class DispatchProvider implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Picks the service this lambda creates; only the values 15 to 29 lead to a service.
     */
    public final int index;

    public DispatchProvider(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Resolved before the switch, so an unmapped index still looks up the Context first; for
        // example, index 30 resolves it and only then throws.
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 15:
                return new SettingsRepository(context);
            case 16:
                return new ClockProvider(context);
            case 17:
                return new DefaultLauncherChecker(context);
            case 18:
                return new RootAccessManager(context);
            case 19:
                return new AppLabelProvider(context);
            case 20:
                return new BatteryMonitor(context);
            case 21:
                return new ConnectivityMonitor(context);
            case 22:
                return new ScreenStateMonitor(context);
            case 23:
                return new InitContinuation(context);
            case 24:
                return new MediaController(context);
            case 25:
                return new WeatherRepository(context);
            case 26:
                return new GestureController(context);
            case 27:
                return new IconPackManager(context);
            case 28:
                return new UsageStatsTracker(context);
            case 29:
                return new UserAccountRepository(context);
            // The exception names the bad index, for example "No definition 14 in
            // DispatchProvider".
            default:
                throw new IllegalArgumentException("No definition " + index + " in DispatchProvider");
        }
    }
}
