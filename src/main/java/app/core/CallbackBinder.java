package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The status callback a Play service answers a call on: the answer's {@link Status} completes
 * {@link #callback} (with no result on success, with an ApiException otherwise).
 */
public final class CallbackBinder extends IStatusCallback.Stub {
    public final TaskCompletionSource callback;

    public CallbackBinder(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, callback);
    }
}
