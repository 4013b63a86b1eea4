/*
 * Creates the manager that a Koin definition asks for, chosen by index 0 to 5, taking every
 * dependency from the scope being resolved. The Context is resolved before the switch for every
 * index, including index 0, which never uses it, so a scope with no Context fails for all six.
 * Indexes 3 to 5 need only that context, while 0 to 2 resolve further components from the same
 * scope.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition lambdas of FlowBlock's module for the managers, numbered 0 to 5: each creates
 * its manager from the graph it is resolved in.
 */
public final class ManagerFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int index;

    public ManagerFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        Context context = (Context) scope.get(ServiceLocator.keyOf(Context.class), null, null);
        switch (index) {
            case 0:
                // The animation factory is looked up under AnimationFactory2's key and then cast
                // to AnimationFactory.
                return new HomeRevealController(
                        (HomeHost) scope.get(ServiceLocator.keyOf(HomeHost.class), null, null),
                        (AnimationFactory) scope.get(ServiceLocator.keyOf(AnimationFactory2.class), null, null));
            case 1:
                return new RolloutManager(context,
                        (AppScope) scope.get(ServiceLocator.keyOf(AppScope.class), null, null),
                        (Instance) scope.get(ServiceLocator.keyOf(Instance.class), null, null),
                        (AppClock) scope.get(ServiceLocator.keyOf(AppClock.class), null, null),
                        (WallpaperSource) scope.get(ServiceLocator.keyOf(WallpaperSource.class), null, null),
                        (AppLogger) scope.get(ServiceLocator.keyOf(AppLogger.class), null, null));
            // The context is cast to RegistryHost, so this definition works only when the scope's
            // Context implements it. The onboarding preferences are resolved under
            // OnboardingAnalyticsPreferences2's key.
            case 2:
                // The application takes the phase recipes, as for RolloutManager.
                return new AnalyticsPreferencesStore((RegistryHost) context,
                        (Instance) scope.get(ServiceLocator.keyOf(Instance.class), null, null),
                        (OnboardingPreferences) scope.get(ServiceLocator.keyOf(OnboardingAnalyticsPreferences2.class), null, null),
                        (AnalyticsConsentContract) scope.get(ServiceLocator.keyOf(AnalyticsConsentContract.class), null, null));
            case 3:
                return new PrefsService(context);
            case 4:
                return new NotificationService(context);
            case 5:
                return new WidgetService(context);
            // Any other index throws IllegalArgumentException when the definition is resolved.
            default:
                throw new IllegalArgumentException("No manager definition " + index);
        }
    }
}
