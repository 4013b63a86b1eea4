/*
 * Lazily supplies one injected service of a launcher activity. Each instance is bound to one
 * activity and one fixed index. When invoked, it maps that index to a service type and fetches
 * that type from the activity's dependency scope, which ScopeProvider returns for the activity.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of a launcher activity's injected services, resolved from the dependency graph
 * the first time each is read. The index picks the service.
 */
public final class ActivityLazyInitializer implements Function0<Object> {
    public final BaseLauncherActivity activity;
    public final int index;

    public ActivityLazyInitializer(BaseLauncherActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // The index order is fixed, from 0 for the theme manager holder to 7 for the init status;
        // a negative index or one above 7 throws instead of yielding null.
        switch (index) {
            case 0:
                return resolve(ThemeManagerHolder.class);
            case 1:
                return resolve(ResumedActivities.class);
            case 2:
                return resolve(LauncherViewModel.class);
            case 3:
                return resolve(SharedPreferences.class);
            case 4:
                return resolve(ResultsRegistry.class);
            case 5:
                return resolve(PermissionManager.class);
            case 6:
                return resolve(ErrorReporter.class);
            case 7:
                return resolve(InitStatus.class);
            default:
                throw new IllegalArgumentException("No service at index " + index);
        }
    }

    private Object resolve(Class<?> type) {
        // The scope is looked up again on every call, and nothing is cached here.
        return ScopeProvider.getScope(activity).get(TypeKeys.of(type), null, null);
    }
}
