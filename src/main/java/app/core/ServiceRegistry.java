package app.core;

/**
 * Services in use. {@link #register} checks that a service is at hand before it is called. An
 * instance is a definition of the dependency graph as its options see it: {@link #services} are
 * the further types the definition is also found under (options lambdas add to them).
 */
public class ServiceRegistry {
    public java.util.List<kotlin.reflect.KClass<?>> services = java.util.Collections.emptyList();

    /** Returns service; a missing one (null) throws IllegalStateException. */
    public static Object register(Object service) {
        if (service == null) {
            throw new IllegalStateException("Service not connected");
        }
        return service;
    }
}
