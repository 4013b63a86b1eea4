package app.core;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;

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

    /** Hears of failed connections, or null. */
    public ConnectionResultListener listener;
    /** Hears of the connection once it is made, or null. */
    public ConnectionListener connectionListener;
    /** The last connection failure, cleared when a connection succeeds. */
    public ConnectionResult pending;
    /** Connection state (Play services' numbering): 1 disconnected, 2 connecting, 3 local, 4 connected. */
    public int connectState = 1;
    private final Object stateLock = new Object();

    /** The interface descriptor the service's binder must have. */
    public abstract String getDescriptor();

    /** The service's interface on its binder. */
    public abstract IInterface queryInterface(IBinder binder);

    /**
     * Moves to newState, holding the service when connected, but only while in state expected;
     * returns whether it moved.
     */
    public boolean isInState(int expected, int newState, IInterface service) {
        synchronized (this.stateLock) {
            if (this.connectState != expected) {
                return false;
            }
            this.connectState = newState;
            this.service = newState == 4 ? service : null;
            return true;
        }
    }
}
