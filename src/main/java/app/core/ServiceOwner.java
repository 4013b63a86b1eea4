package app.core;

/**
 * Owns the connection to a bound Play service, through which {@link ServiceBindTask} calls it.
 */
public class ServiceOwner {
    public final Connection connection;

    public ServiceOwner(Connection connection) {
        this.connection = connection;
    }

    /** The binding to the service and, once bound, the service's interface. */
    public static class Connection {
        public volatile ServiceApi service;

        /** Throws IllegalStateException while the service is not bound. */
        public void ensureConnected() {
            if (service == null) {
                throw new IllegalStateException("Service not connected");
            }
        }
    }
}
