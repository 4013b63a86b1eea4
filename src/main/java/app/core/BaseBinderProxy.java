package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote binder interface: parcels start with the interface token, and calls
 * are sent to binder under a transaction code.
 */
public abstract class BaseBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    /** Transaction code of {@link #connect}. */
    public final int code;

    protected BaseBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = 0;
    }

    /** A proxy whose single call, {@link #connect}, goes under transaction code. */
    protected BaseBinderProxy(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A new parcel with the interface token already written. */
    public Parcel newParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data under code and waits for the reply; an exception written into the reply is
     * rethrown. Both parcels are recycled.
     */
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Asks the service, one way, to act for packageName with args; the answer comes back to
     * callback.
     */
    public void connect(String packageName, android.os.Bundle args, IBinder callback) throws RemoteException {
        Parcel data = newParcel();
        try {
            data.writeString(packageName);
            if (args == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                args.writeToParcel(data, 0);
            }
            data.writeStrongBinder(callback);
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
