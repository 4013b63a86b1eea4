package app.core;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The binder a remote service answers a request on: the first transaction carries a status code
 * (0 for success), which completes the call's task.
 */
public final class CompletionBinder extends Binder {
    public final int kind;
    public final CompletionSource completion;

    public CompletionBinder(int kind, CompletionSource completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            completion.trySetResult(null);
        } else {
            completion.trySetException(new ApiException(new Status(status)));
        }
        return true;
    }
}
