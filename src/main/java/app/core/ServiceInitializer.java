package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of InteractionLogger's injected services, resolved from the dependency graph
 * the first time each is read. The index picks the service: 0 remote config, 1 shared
 * preferences, 2 analytics consent.
 */
public final class ServiceInitializer implements Function0<Object> {
    public final Object owner;
    public final int index;

    public ServiceInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return resolve(RemoteConfigReader.class);
            case 1:
                return resolve(SharedPreferences.class);
            case 2:
                return resolve(AnalyticsConsentContract.class);
            default:
                throw new IllegalArgumentException("No service at index " + index);
        }
    }

    private Object resolve(Class<?> type) {
        return ScopeProvider.getScope(owner).get(TypeKeys.of(type), null, null);
    }
}
