// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package app.core;

/**
 * Client of the Play services measurement service. This build has no such service, so the client
 * never gets connected: isConnected() stays false and disconnect() has nothing to close.
 */
public class ServiceConnectionClient {
    public final Object host;
    private boolean connected;

    public ServiceConnectionClient(ServiceHost host) {
        this.host = host;
    }

    /** The real client checks it runs on the service's worker thread; the stand-in has none. */
    public void checkThread() {
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
