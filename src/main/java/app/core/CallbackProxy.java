package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** The binder proxy of a service that calls back a listener binder. */
public final class CallbackProxy extends BinderCall {
    public CallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void sendRaw(Parcel parcel, int code) {
        send(parcel, code);
    }
}
