package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Stand-in for Play In-App Review's result receiver (com.google.android.play:review keeps it
 * private): the review dialog's answer completes the flow.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    public final ReviewFlowCallback callback;

    public ReviewResultReceiver(Handler handler, ReviewFlowCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        callback.complete();
    }
}
