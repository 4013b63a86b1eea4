package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * The outcome of one connection attempt of a {@link ServiceClient} (as Play services'
 * BaseGmsClient callbacks): the status code and resolution the service answered with.
 */
public abstract class ConnectionCallbackBase {
    public final ServiceClient client;
    public final int statusCode;
    public final Bundle resolution;

    protected ConnectionCallbackBase(ServiceClient client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    /** Reports a failed connection. */
    public abstract void handleResult(ConnectionResult connectionResult);

    /** Checks the connected binder; true when the service is usable and the client is connected. */
    public abstract boolean verifyBinder();
}
