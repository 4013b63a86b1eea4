package app.core;

/**
 * Services in use. {@link #register} checks that a service is at hand before it is called.
 */
public class ServiceRegistry {
    /** Returns service; a missing one (null) throws IllegalStateException. */
    public static Object register(Object service) {
        if (service == null) {
            throw new IllegalStateException("Service not connected");
        }
        return service;
    }
}
