package app.core;

import android.content.Context;
import android.util.Log;

/**
 * A Play service the app binds to: {@link #binder} is its interface once bound (guarded by
 * {@link #lock}); failures are reported through {@link #sendError}.
 */
public class BindTarget {
    public final Object lock = new Object();
    public final Context context;
    public RemoteService binder;

    public BindTarget(Context context) {
        this.context = context;
    }

    /**
     * Reports a failed call: errorCode and the call's code (such as 118 for a failed connect or 119
     * for no binder), with the exception if there was one.
     */
    public void sendError(int errorCode, int callCode, Throwable error) {
        Log.w("BindTarget", "Service call " + callCode + " failed with " + errorCode, error);
    }
}
