package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends one-way transactions to a remote service's binder, each parcel starting with its interface token. */
public abstract class BinderCall {
    public final IBinder remote;
    public final String descriptor;

    protected BinderCall(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A new parcel with the interface token written. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the parcel as a one-way transaction with the code, then recycles it. */
    public void send(Parcel parcel, int code) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException("The remote service is gone", e);
        } finally {
            parcel.recycle();
        }
    }
}
