package app.core;

import android.os.Binder;
import android.os.Parcel;

/**
 * The listener binder handed to a remote service: each transaction goes to the target, and the
 * first completes the call's task.
 */
public final class ListenerCallback extends Binder {
    public final CallbackTarget target;
    public final CompletionSource completion;

    public ListenerCallback(CallbackTarget target, CompletionSource completion) {
        this.target = target;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        target.onCallback(data);
        completion.trySetResult(null);
        return true;
    }
}
