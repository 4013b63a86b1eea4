package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app's component registry (the real one, in firebase-common, needs a
 * configured Firebase project, and its one component here, Remote Config, is not served): one
 * instance per component class, created on first request. Only RemoteConfigProvider is asked for.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object getProvider(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
