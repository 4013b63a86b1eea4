package app.core;

import android.os.DeadObjectException;
import android.os.IInterface;

/**
 * Client of a bound remote service. service holds the service's interface while connected.
 */
public abstract class ServiceClient {
    public volatile IInterface service;

    /** The connected service; throws DeadObjectException while not connected. */
    public IInterface getService() throws DeadObjectException {
        IInterface connected = service;
        if (connected == null) {
            throw new DeadObjectException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return connected;
    }
}
