/*
 * Handles a service binder handed to a ServiceClient and reports connection results back to it.
 * verifyBinder checks the binder, confirms that its interface descriptor equals the client's
 * descriptor, obtains the service interface through the client, and then asks the client's
 * isInState check about (2, 4) or (3, 4). When either check passes, it clears the client's pending
 * field and notifies its connection listener. handleResult forwards a ConnectionResult to the
 * client's listener. Both methods read and write fields of the owning client.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class BinderConnection extends ConnectionCallbackBase {
    public final ServiceClient owner;
    public final IBinder binder;

    public BinderConnection(ServiceClient client, int i, IBinder iBinder, Bundle bundle) {
        super(client, i, bundle);
        this.owner = client;
        this.binder = iBinder;
    }

    @Override
    public final void handleResult(ConnectionResult connectionResult) {
        // With no listener set, the result is dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onResult(connectionResult);
        }
        // the timestamp is taken but not stored
        System.currentTimeMillis();
    }

    @Override
    public final boolean verifyBinder() {
        try {
            IBinder iBinder = this.binder;
            BinderChecks.checkBinder(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            // On a descriptor mismatch the method returns false without querying the interface. A
            // RemoteException from getInterfaceDescriptor also yields false.
            if (this.owner.getDescriptor().equals(interfaceDescriptor)) {
                ServiceClient owner = this.owner;
                IInterface service = owner.queryInterface(iBinder);
                if (service != null) {
                    // The (3, 4) check runs only when the (2, 4) check fails. On success, pending
                    // is cleared before the listener runs.
                    if (owner.isInState(2, 4, service) || owner.isInState(3, 4, service)) {
                        owner.pending = null;
                        ConnectionListener connectionListener = owner.connectionListener;
                        if (connectionListener != null) {
                            connectionListener.onConnected();
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            String descriptor = this.owner.getDescriptor();
            int length = descriptor.length();
            String valueOf = String.valueOf(interfaceDescriptor);
            new StringBuilder(length + 34 + valueOf.length());
            return false;
        } catch (RemoteException e) {
            return false;
        }
    }
}
