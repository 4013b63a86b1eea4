package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** The binder proxy of a service that takes parcelable requests. */
public final class RequestProxy extends BinderCall {
    public RequestProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel newParcel() {
        return obtainParcel();
    }

    public void sendParcel(Parcel parcel, int code) {
        send(parcel, code);
    }
}
