package app.core;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

/**
 * Binder that a Play service answers to. It passes the answer on to its {@link ResultCallback}
 * while the activity that asked is still there; it holds that activity only weakly, so a pending
 * answer does not keep it alive.
 */
public final class ResultAdapter extends Binder {
    public final WeakReference activityRef;
    public final ResultCallback callback;

    public ResultAdapter(WeakReference activityRef, ResultCallback callback) {
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        if (activityRef.get() == null || callback == null) {
            return true;
        }
        data.setDataPosition(0);
        return callback.transact(code, data, reply, flags);
    }
}
