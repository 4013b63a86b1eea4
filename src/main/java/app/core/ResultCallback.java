package app.core;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handed to a remote service, which calls back once with a status code (transaction 1);
 * the completer then gets null for success (code 0 or below) or a failure carrying the code.
 */
public final class ResultCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    public final ResultCompleter completer;

    public ResultCallback(ResultCompleter completer) {
        this.completer = completer;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int statusCode = data.readInt();
        if (statusCode <= 0) {
            completer.set(null);
        } else {
            completer.setException(new RemoteException("Remote call failed with status " + statusCode));
        }
        return true;
    }
}
