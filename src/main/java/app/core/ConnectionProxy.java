package app.core;

import android.os.IBinder;

/** A connection to a remote service through its binder. */
public final class ConnectionProxy extends BinderCall implements Connection {
    public ConnectionProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
